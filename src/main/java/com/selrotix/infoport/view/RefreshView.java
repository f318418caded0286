/*
 * A single view serves as both the pull-to-refresh header and the load-more footer of
 * tkrefreshlayout, and shows a frame animation taken from the inflated refresh layout. The layout
 * calls startAnim when a refresh or load begins, which starts the image's background
 * AnimationDrawable. onFinish(listener) waits one second on a timer and then calls the listener on
 * the main thread, so the animation stays visible for at least that long. The pull-progress
 * callbacks, the no-argument onFinish and reset leave the view unchanged.
 */
package com.selrotix.infoport.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.selrotix.infoport.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RefreshView extends FrameLayout implements IBottomView,IHeaderView {

    private ImageView refreshImage;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates refresh_layout with no parent and adds its root as the only child; refreshImage is
     * set here and is read later by startAnim.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.refresh_layout, null);
        refreshImage = (ImageView) view.findViewById(R.id.refresh_view);
        addView(view);
    }

    /**
     * The background is cast, so the refresh_view image needs an AnimationDrawable background or
     * this throws ClassCastException; the height arguments are ignored.
     */
    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        ((AnimationDrawable) refreshImage.getBackground()).start();

    }

    @Override
    public void onFinish(final OnAnimEndListener animEndListener) {
        // Let the animation run for a second before reporting the end
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    // The timer emits once, so each onFinish call reaches the listener once, and
                    // observeOn puts that call on the main thread.
                    @Override
                    public void call(Long aLong) {
                        animEndListener.onAnimEnd();
                    }
                });
    }

    @Override
    public View getView() {
        // Returns the frame itself, so the whole view is what the layout places as header or
        // footer.
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
    }



    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }



    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }
}
