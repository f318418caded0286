/*
 * Fills one role's grid with people from a PersonnelTwoModel list, showing each person's picture
 * through Universal Image Loader and their name. The row's position is kept in its item view tag.
 * The adapter listens to every row and passes that position to its OnItemClickListener, which
 * PersonnelAdapter uses to open the detail screen.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.PersonnelModel;
import com.selrotix.infoport.view.RoundImageView;

import java.util.ArrayList;

public class PersonnelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context mContext;
    ArrayList<PersonnelModel.PersonnelTwoModel> list;

    /**
     * Null until set; taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public PersonnelListAdapter(ArrayList<PersonnelModel.PersonnelTwoModel> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter listens to every row, and onClick reads the row's position from the tag set
        // in bind.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_perconnel_list, parent, false);
        view.setOnClickListener(this);
        return new CompetitionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CompetitionHolder) {
            // displayImage loads the picture into the RoundImageView in the background; the shared
            // ImageLoader must have been set up with init before this runs.
            ImageLoader.getInstance().displayImage(
                    list.get(position).getImg(),((CompetitionHolder) holder).img);
            ((CompetitionHolder) holder).name.setText(list.get(position).getName());
            ((CompetitionHolder) holder).itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Example: a row bound at position 2 has tag 2, so the listener receives 2.
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so every position inflates its own row.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class CompetitionHolder extends RecyclerView.ViewHolder {
        RoundImageView img;
        TextView name;

        public CompetitionHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }
}
