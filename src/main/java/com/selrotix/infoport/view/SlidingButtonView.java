/*
 * A horizontal scroll row that reveals a delete area when swiped left and snaps fully open or
 * fully shut on release. The delete child is looked up once in onMeasure, its width is read in
 * onLayout as the open distance, and onScrollChanged translates it in step with the scroll. Touch
 * down and move notify the listener, and release or cancel calls changeScrollx, which snaps at the
 * halfway point. openMenu and closeMenu drive the same scroll in code and use isOpen to skip calls
 * that would change nothing. The listener is called without a null check, so it has to be set
 * before any touch or opening.
 */
package com.selrotix.infoport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.selrotix.infoport.R;

public class SlidingButtonView extends HorizontalScrollView {
    private LinearLayout mTextView_Delete;

    private int mScrollWidth;
    private IonSlidingButtonListener mIonSlidingButtonListener;
    private Boolean isOpen = false;//  菜单是否打开
    private Boolean once = false;// 是否测量


    public SlidingButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);// 去掉边缘渐变色


    }

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Child views exist by the first measure; the flag stops the lookup from being repeated on
        // later passes.
        if (!once) {
            mTextView_Delete = (LinearLayout) findViewById(R.id.delete);

            once = true;
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Resets to closed and re-reads the delete width, which onScrollChanged and changeScrollx
        // both depend on; the delete view therefore has to be found in onMeasure before the first
        // layout.
        if (changed) {//重新布局
            this.scrollTo(0, 0);
            mScrollWidth = mTextView_Delete.getWidth();
            Log.i("asd", "mScrollWidth:" + mScrollWidth);


        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mIonSlidingButtonListener.onDownOrMove(this);//防止多个同时开启
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                changeScrollx();
                // Returning without calling super keeps the up or cancel from the scroll view's
                // own handling, so no fling competes with the snap.
                return true;//消费事件

        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Offset is the scroll minus the width: with a width of 160, scroll 0 gives -160 and
        // scroll 160 gives 0, so the area sits at its laid-out place only when fully open.
        mTextView_Delete.setTranslationX(l - mScrollWidth);

    }

    public void changeScrollx() {
        // Halfway rule with integer division: with a width of 160, a release at 80 or more opens
        // and 79 or less closes; a width of 161 also gives a threshold of 80.
        if (getScrollX() >= (mScrollWidth / 2)) {
            smoothScrollTo(mScrollWidth, 0);
            isOpen = true;
            // Only opening notifies the listener; closing reports nothing.
            mIonSlidingButtonListener.onMenuIsOpen(this);
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    public void openMenu() {
        // The early return keeps the listener from being told twice about an open row.
        if (isOpen) {
            return;
        }
        smoothScrollTo(mScrollWidth, 0);
        isOpen = true;
        mIonSlidingButtonListener.onMenuIsOpen(this);
    }

    public void closeMenu() {
        if (!isOpen) {
            return;
        }

        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public void setSlidingButtonListener(IonSlidingButtonListener mIonSlidingButtonListener) {
        this.mIonSlidingButtonListener = mIonSlidingButtonListener;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);

    }



}
