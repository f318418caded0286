/*
 * Binds message beans to item_my_message rows, one bean per row: the bean's name, its creation
 * date and its content each go into a TextView. The adapter keeps a reference to the caller's
 * list, not a copy, so the caller's later edits show only after it notifies the adapter. The row
 * count is always the list's size.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.vip.model.MyMessageMode;

import java.util.List;

/**
 * Notices, one row each: who (the sender, or for sent ones the receivers), when, and the notice.
 */
public class MyReceiveAdapter extends RecyclerView.Adapter<MyReceiveAdapter.MessageHolder> {
    private Context context;
    private List<MyMessageMode.ContentlistBean> list;

    public MyReceiveAdapter(Context context, List<MyMessageMode.ContentlistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_my_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.time.setText(list.get(position).getCreateDate());
        holder.content.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView content;

        /**
         * The three views are looked up once per inflated row, so a rebind after scrolling only
         * sets the texts.
         */
        MessageHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            time = v.findViewById(R.id.time);
            content = v.findViewById(R.id.content);
        }
    }
}
