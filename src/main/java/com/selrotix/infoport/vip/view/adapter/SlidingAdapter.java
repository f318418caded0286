/*
 * Base adapter for rows that swipe open a delete button; it tracks which row's button is open. A
 * subclass inflates and binds the row content, then calls this bind. The bind finds @id/delete,
 * reaches the SlidingButtonView two parents up, registers itself there and wires both taps.
 * SlidingButtonView reports an opened row through onMenuIsOpen and a new touch through
 * onDownOrMove. mMenu remembers the open row, so the next touch or tap anywhere else closes it
 * first.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.infoport.R;
import com.selrotix.infoport.view.SlidingButtonView;

import java.util.ArrayList;

/**
 * A list of swipe rows: a row's SlidingButtonView holds a LinearLayout with the row's content
 * first and its delete (@id/delete) second, past the screen's edge until a swipe to the left shows
 * it. A tap on a row or on its delete goes to the screen, the Context given, as
 * IonSlidingViewClickListener. One row's delete shows at a time; a tap on a row while one shows
 * only closes it.
 */
public abstract class SlidingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    Context mContext;
    ArrayList<T> list;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The row whose delete shows, or null while every row is closed.
     */
    private SlidingButtonView mMenu = null;

    SlidingAdapter(Context mContext, ArrayList<T> list) {
        this.mContext = mContext;
        this.list = list;
        // The Context must be an activity that implements IonSlidingViewClickListener; any other
        // Context fails here with a ClassCastException when the adapter is built.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View delete = holder.itemView.findViewById(R.id.delete);
        ViewGroup layout = (ViewGroup) delete.getParent();
        ((SlidingButtonView) layout.getParent()).setSlidingButtonListener(this);
        // The content is as wide as the screen, so the delete starts past its edge.
        layout.getChildAt(0).getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels;
        layout.getChildAt(0).setOnClickListener(v -> {
            if (mMenu != null) {
                closeMenu();
            } else {
                // getAdapterPosition gives where the row is now, so a row that moved up after a
                // removeData reports its new place.
                mIDeleteBtnClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        delete.setOnClickListener(v -> {
            closeMenu();
            // The menu is closed before the screen is told, so mMenu is already null when the
            // screen removes the row.
            mIDeleteBtnClickListener.onDeleteBtnCilck(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The rows after it are bound again: what a row shows may depend on its position (a day's
     * header, the tag of a booking's badge).
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Example: with five items, removing position 1 leaves four, and positions 1 to 3 are
        // rebound, the three rows that moved up.
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (mMenu != null && mMenu != slidingButtonView) {
            closeMenu();
        }
    }

    private void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
