/*
 * Subscriber for requests: onStart shows the host screen's spinner, onNext passes the payload to
 * the listener, and onError hides the spinner and shows a toast. Both the spinner and the toast
 * need a live activity, which activity() finds through whichever of fragment or context a
 * constructor stored.
 */
package com.selrotix.core.http.subscribers;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.selrotix.core.base.BaseActivity;
import com.selrotix.core.http.exception.ApiException;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.ToastUtils;

import rx.Subscriber;

/**
 * Shows the screen's loading indicator while the request runs and hands the payload to the
 * listener; a failure ends the loading and tells the user the server's message or a network error.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private final HttpOnNextListener<T> listener;
    private final Context context;
    /**
     * Exactly one of context and fragment is set, depending on which constructor was used.
     */
    private final Fragment fragment;

    public BaseSubscriber(HttpOnNextListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.fragment = null;
    }

    public BaseSubscriber(HttpOnNextListener<T> listener, Fragment fragment) {
        this.listener = listener;
        this.context = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        // A fragment's activity is looked up at call time, so a detached fragment yields null. A
        // context that is not an Activity also yields null.
        Activity activity = fragment != null ? fragment.getActivity() : context instanceof Activity ? (Activity) context : null;
        return activity == null || activity.isFinishing() ? null : activity;
    }

    @Override
    public void onStart() {
        // onStart runs on the subscribing thread before any item arrives. Without a live
        // BaseActivity, no spinner is shown.
        if (activity() instanceof BaseActivity) {
            ((BaseActivity) activity()).showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Activity activity = activity();
        if (activity == null) {
            // With no live activity, the spinner is not hidden and no toast is shown.
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).loadingFinished();
        }
        // An ApiException shows the server's own text; any other failure shows one fixed network
        // message.
        ToastUtils.showToast(activity, e instanceof ApiException ? e.getMessage() : "网络异常，请检查网络后重试");
    }

    @Override
    public void onCompleted() {
    }
}
