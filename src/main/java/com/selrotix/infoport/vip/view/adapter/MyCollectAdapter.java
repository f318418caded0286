/*
 * Binds collected news rows into a SlidingAdapter, which owns the list and the context. Each bind
 * runs SlidingAdapter's own binding first, then fills in the row's title, time and picture.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.infoport.R;
import com.selrotix.infoport.utils.ImageLoader;
import com.selrotix.infoport.vip.model.MyCollectMode;

import java.util.ArrayList;

/**
 * The collected news, each with its title, time and picture as the news rows show them, in a
 * swipe row whose delete uncollects it.
 */
public class MyCollectAdapter extends SlidingAdapter<MyCollectMode.CollectListBean> {

    public MyCollectAdapter(ArrayList<MyCollectMode.CollectListBean> list, Context mContext) {
        // SlidingAdapter takes the context first, the reverse of this constructor's order.
        super(mContext, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; it caches no views, so
        // each bind looks them up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_collect, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyCollectMode.CollectListBean news = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(news.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.time)).setText(news.getTime());
        // initGlide replaces the loader's shared context with this adapter's context before each
        // load.
        ImageLoader.getInstance().initGlide(mContext).loadImage(news.getImg(), (ImageView) holder.itemView.findViewById(R.id.img));
    }
}
