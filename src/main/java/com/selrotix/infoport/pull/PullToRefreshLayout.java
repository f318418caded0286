/*
 * Watches the touches passing to its list, without taking them, to decide whether a drag was a
 * pull to refresh or a pull to load more. It takes the list's top and end state when the finger
 * goes down and measures the distance when the finger lifts. The loading flag is set on a pull and
 * cleared by refreshFinish or loadmoreFinish, and it blocks new pulls in between.
 */
package com.selrotix.infoport.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a PullableListView. A drag of more than 60dp that starts with the list at its top asks
 * the listener to refresh; one that starts at its end asks for more. No new pull is taken until
 * the host reports the last one finished.
 */
public class PullToRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private float downY;
    private boolean atTop;
    private boolean atEnd;
    private boolean loading;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The first child must be a PullableListView, otherwise the cast throws.
        PullableListView list = (PullableListView) getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = list.canPullDown();
            atEnd = list.canPullUp();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !loading && listener != null) {
            // Pixels are turned into dp so the 60 threshold is the same on every screen; for
            // example, a 200 px drag at density 3 is about 66.7 dp and triggers.
            float pulled = (ev.getY() - downY) / getResources().getDisplayMetrics().density;
            if (pulled > 60 && atTop) {
                // Set before calling the listener, so a finish call made inside the callback is
                // not overwritten.
                loading = true;
                listener.onRefresh(this);
            } else if (pulled < -60 && atEnd) {
                loading = true;
                listener.onLoadMore(this);
            }
        }
        // Every event still goes to the children, so the list scrolls as usual during the drag.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * result 0 succeeded, otherwise failed; either way the next pull is taken.
     */
    public void refreshFinish(int result) {
        loading = false;
    }

    public void loadmoreFinish(int result) {
        loading = false;
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
