/*
 * RecyclerView adapter over one event's players. Each row is inflated with the adapter as its
 * click listener, and each bind fills name, coach and grade and tags the row with its position. A
 * click reads that tag back for the listener.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.ProjectModel;

import java.util.ArrayList;

/**
 * The players of one key event: name, coach and grade. Item clicks report the index within this
 * list.
 */
public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<ProjectModel.ProjectTwoModel> list;

    private OnItemClickListener mOnItemClickListener = null;

    public ProjectListAdapter(ArrayList<ProjectModel.ProjectTwoModel> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_person, parent, false);
        // The adapter itself listens to every row; the row's tag tells the rows apart.
        view.setOnClickListener(this);
        // The empty body is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectModel.ProjectTwoModel model = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(model.getPlayer());
        ((TextView) holder.itemView.findViewById(R.id.unit)).setText("教练：" + model.getCoach());
        ((TextView) holder.itemView.findViewById(R.id.grade)).setText(model.getGrade());
        // The tag holds the position at this bind, so a click reports the position from the row's
        // latest bind.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
