/*
 * Gives every screen one setup path: the layout from getLayoutId is set, bound with ButterKnife,
 * then initView runs. Requests composed with bindRecycler stop when onDestroy fires the destroyed
 * subject, and showLoading and loadingFinished toggle one spinner that is added on first use.
 */
package com.selrotix.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Sets the layout, binds it and calls initView; ties requests to the screen's life and shows a
 * loading indicator while one runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private ProgressBar loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids can only be bound once the content view exists, and initView comes last so the bound
        // fields are ready when it runs.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Drops the request's reply once the screen is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindRecycler() {
        // takeUntil unsubscribes from the request when destroyed emits, so no reply reaches a
        // destroyed screen.
        return observable -> observable.takeUntil(destroyed);
    }

    /**
     * A spinner over the content that takes no focus, so typing in a search box goes on.
     */
    public void showLoading() {
        // The spinner is created on the first call and reused after that. android.R.id.content is
        // a FrameLayout, which is why FrameLayout params centre it.
        if (loading == null) {
            loading = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loading,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loading.setVisibility(View.VISIBLE);
    }

    public void loadingFinished() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy, so bound requests are cut off while the activity still
        // exists.
        destroyed.onNext(null);
        super.onDestroy();
    }
}
