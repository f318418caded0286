/*
 * Reports to PullToRefreshLayout whether the list shows its top or its end; an empty list, or one
 * that fits on the screen, counts as both.
 */
package com.selrotix.infoport.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that tells PullToRefreshLayout whether it shows its top or its end.
 */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canPullDown() {
        // True only when the first row is visible and its top edge is not above the list's own
        // top.
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
    }

    public boolean canPullUp() {
        return getChildCount() == 0
                || (getLastVisiblePosition() == getCount() - 1 && getChildAt(getChildCount() - 1).getBottom() <= getHeight());
    }
}
