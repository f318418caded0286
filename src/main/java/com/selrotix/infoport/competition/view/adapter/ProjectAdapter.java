/*
 * Shows projects as rows that can fold: each ProjectModel gives a header with its name and a fold
 * icon above a nested vertical list built with ProjectListAdapter. The model's state string
 * records whether that list is open, with "0" for collapsed and any other value for expanded.
 * Tapping gold_lv flips the state and writes it back, so a later bind restores the same view.
 * Tapping an entry in a nested list opens ProjectDetailActivity with that entry's play name and
 * id.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.ProjectModel;
import com.selrotix.infoport.competition.view.activity.ProjectDetailActivity;

import java.util.ArrayList;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<ProjectModel> projectList;

    /**
     * Null until set; row taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public ProjectAdapter(ArrayList<ProjectModel> projectList, Context mContext) {
        this.projectList = projectList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter listens to every row, and onClick reads the position from the item view tag.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project, parent, false);
        view.setOnClickListener(this);
        return new ProjectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectHolder) {
            final ProjectHolder mHolder = (ProjectHolder) holder;
            final ProjectModel projectModel = projectList.get(position);
            mHolder.name.setText(projectModel.getName());
            mHolder.itemView.setTag(position);
            // Example: state "0" hides the list and shows the unfold icon; "1", null or any other
            // value shows the list with the fold icon.
            if ("0".equals(projectList.get(position).getState())) {
                mHolder.project_recycle.setVisibility(View.GONE);
                mHolder.gold_unfold.setImageResource(R.mipmap.icon_unfold);
            } else {
                mHolder.project_recycle.setVisibility(View.VISIBLE);
                mHolder.gold_unfold.setImageResource(R.mipmap.icon_fold);
            }
            mHolder.gold_lv.setTag(position);
            mHolder.gold_lv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trace: with state "0", a tap shows the list, sets the fold icon and stores
                    // "1"; a second tap sees "1", hides the list and stores "0". A null state
                    // counts as open, so the first tap closes it.
                    int tag = Integer.parseInt(view.getTag().toString());
                    if ("0".equals(projectList.get(tag).getState())) {
                        mHolder.project_recycle.setVisibility(View.VISIBLE);
                        mHolder.gold_unfold.setImageResource(R.mipmap.icon_fold);
                        projectList.get(tag).setState("1");
                    } else {
                        mHolder.project_recycle.setVisibility(View.GONE);
                        mHolder.gold_unfold.setImageResource(R.mipmap.icon_unfold);
                        projectList.get(tag).setState("0");
                    }
                }
            });

            // A new inner adapter and layout manager are built on every bind, so the nested list
            // always matches the model bound now.
            ProjectListAdapter projectListAdapter = new ProjectListAdapter(projectModel.getList(), mContext);
            mHolder.project_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            mHolder.project_recycle.setAdapter(projectListAdapter);

            // The inner position indexes the list of the projectModel captured at this bind; its
            // play name and play id go out as the "name" and "id" extras.
            projectListAdapter.setOnItemClickListener(new ProjectListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                    intent.putExtra("name",projectModel.getList().get(position).getPlayName());
                    intent.putExtra("id",projectModel.getList().get(position).getPlayId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Parses the position stored in the item view tag during bind.
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // made for.
        return position;
    }

    @Override
    public int getItemCount() {
        return projectList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the header text, the fold icon, the tappable header area gold_lv and the nested list
     * that it shows or hides.
     */
    class ProjectHolder extends RecyclerView.ViewHolder {
                public TextView name;
                public ImageView gold_unfold;
                public RelativeLayout gold_lv;
                public RecyclerView project_recycle;

        public ProjectHolder(View itemView) {
            super(itemView);
                        name = itemView.findViewById(R.id.name);
                        gold_unfold = itemView.findViewById(R.id.gold_unfold);
                        gold_lv = itemView.findViewById(R.id.gold_lv);
                        project_recycle = itemView.findViewById(R.id.project_recycle);
        }
    }
}
