/*
 * Binds six views of the enlarged grade screen, including its own toolbar back button and title,
 * directly onto the activity without a base binder, and clears them on unbind. bind creates the
 * unbinder first, then fills each field; the unbinder keeps the target until the first unbind
 * call, after which a second call throws.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class GradeCollectDetailBigActivity$$ViewBinder<T extends GradeCollectDetailBigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required; a missing id fails with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.realtime_recycle, "field 'realtimeRecycle'");
    target.realtimeRecycle = finder.castView(view, R.id.realtime_recycle, "field 'realtimeRecycle'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.bounds, "field 'boundsView'");
    target.boundsView = finder.castView(view, R.id.bounds, "field 'boundsView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GradeCollectDetailBigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so unbind works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Protected hook that only nulls the fields; the once-only check stays in the final unbind().
     */
    protected void unbind(T target) {
      target.toolbarBack = null;
      target.realtimeRecycle = null;
      target.address = null;
      target.boundsView = null;
      target.toolbarTitle = null;
      target.name = null;
    }
  }
}
