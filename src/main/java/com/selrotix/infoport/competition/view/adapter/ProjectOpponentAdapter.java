/*
 * Reuses ProjectPlayerAdapter for the rows and only adds clicks. Each row the parent creates gets
 * this adapter as its listener, and the position comes from the tag the parent sets when binding.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.infoport.competition.model.ProjectPersonMode;

import java.util.ArrayList;

/**
 * The opponents of a key event's analysis, shown as the players are; a row tap reports its
 * position.
 */
public class ProjectOpponentAdapter extends ProjectPlayerAdapter implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;

    public ProjectOpponentAdapter(ArrayList<ProjectPersonMode.ProjectGroupListBean> list, Context mContext) {
        // An ArrayList of the opponent subclass fits the parent's wildcard list type.
        super(list, mContext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
    }

    /**
     * A separate interface from ProjectListAdapter's, so one listener serves both adapters only if
     * it implements both.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
