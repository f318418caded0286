/*
 * RecyclerView adapter for a list of analysis people, using the same row layout as
 * ProjectListAdapter and filling name, unit and score. It handles no clicks itself;
 * ProjectOpponentAdapter adds them on top.
 */
package com.selrotix.infoport.competition.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.ProjectPersonMode;

import java.util.List;

/**
 * The players of a key event's analysis: name, unit and best score; the row's tag is its
 * position.
 */
public class ProjectPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * The wildcard accepts both the players list and the opponents list, whose element types
     * extend PersonListBean.
     */
    List<? extends ProjectPersonMode.PersonListBean> list;

    public ProjectPlayerAdapter(List<? extends ProjectPersonMode.PersonListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_person, parent, false);
        // An anonymous empty subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectPersonMode.PersonListBean person = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(person.getName());
        ((TextView) holder.itemView.findViewById(R.id.unit)).setText(person.getUnitName());
        ((TextView) holder.itemView.findViewById(R.id.grade)).setText(person.getScore());
        // Subclasses' click handlers read this tag back as the row's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
