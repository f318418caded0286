/*
 * Same setup as BaseActivity, split over the fragment's view lifecycle: onCreateView inflates and
 * binds, onViewCreated calls initView, and onDestroyView cuts off bound requests before unbinding.
 */
package com.selrotix.core.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Inflates and binds the layout, calls initView once the view exists, and ties requests to the
 * view's life; the loading indicator is the host activity's.
 */
public abstract class BaseFragment extends Fragment {
    private final PublishSubject<Object> viewDestroyed = PublishSubject.create();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public <T> Observable.Transformer<T, T> bindRecycler() {
        // Tied to the view rather than the fragment, since a fragment on the back stack outlives
        // its view.
        return observable -> observable.takeUntil(viewDestroyed);
    }

    public void loadingFinished() {
        // getActivity() is null once the fragment is detached, so this check also skips a detached
        // fragment.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).loadingFinished();
        }
    }

    @Override
    public void onDestroyView() {
        // Emitting before unbind means no reply arrives after the bound views are cleared.
        viewDestroyed.onNext(null);
        super.onDestroyView();
        unbinder.unbind();
    }
}
