/*
 * Shows the user's bookings by drawing each row with AgendaAdapter inside a SlidingAdapter swipe
 * row. Both adapters hold one and the same list object: SlidingAdapter counts rows from it and
 * removes from it, and AgendaAdapter reads it to bind. A removeData here therefore also changes
 * what the agenda rows bind. Each bind draws the agenda row first and then wires the swipe and the
 * taps.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.view.adapter.AgendaAdapter;
import com.selrotix.infoport.vip.model.MySubscribeMode;

import java.util.ArrayList;

/**
 * The bookings as the agenda shows its matches (AgendaAdapter draws each row: the day's header,
 * the match and its state badge, the tag "<1|2|3>-<position>" and the day as contentDescription
 * for the floating header), in swipe rows whose delete deletes the booking. The badge cancels it
 * through SubscribeListener.
 */
public class MysubAdapter extends SlidingAdapter<MySubscribeMode> {
    private AgendaAdapter rows;

    /**
     * Passing the list as a raw ArrayList is an unchecked conversion to the type AgendaAdapter
     * takes; after it, both adapters hold the one list.
     */
    @SuppressWarnings("unchecked")
    public MysubAdapter(Context mContext, ArrayList<MySubscribeMode> list) {
        super(mContext, list);
        // the same list, whose rows are agenda rows
        rows = new AgendaAdapter(mContext, (ArrayList) list);
    }

    /**
     * A row's tap comes to the screen as IonSlidingViewClickListener.onItemClick; this listener
     * gets none.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        rows.setOnItemClickListener(listener);
    }

    public void setSubscribeClick(SubscribeListener listener) {
        rows.setSubscribeClick(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is AgendaAdapter's inner type, created on this adapter's own rows instance,
        // but it is inflated from item_my_subscribe. That layout must hold the agenda row's views
        // and also the swipe layout with @id/delete, which SlidingAdapter's bind looks up.
        return rows.new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_subscribe, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
        // This runs second so SlidingAdapter's click listeners are set last; they replace any
        // listener the agenda bind set on the same views.
        super.onBindViewHolder(holder, position);
    }

    public interface OnItemClickListener extends AgendaAdapter.OnItemClickListener {
    }

    public interface SubscribeListener extends AgendaAdapter.SubscribeListener {
    }
}
