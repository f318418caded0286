/*
 * Attaches five views from the activity's layout to its fields, and later detaches them. bind
 * looks up each view by id through the Finder, casts it to the field's type and stores it on the
 * target, then returns an unbinder that holds the target. That unbinder's unbind sets the same
 * five fields to null. It works once: a second call throws because the first call clears its
 * target reference.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class RealtimeDetailBigActivity$$ViewBinder<T extends RealtimeDetailBigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required view that is missing from the layout makes the lookup fail, and the quoted
    // description names the field in that error.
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
    return unbinder;
  }

  /**
   * This is a separate overridable step, so a binder subclass can return an unbinder that also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RealtimeDetailBigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is cleared after the first unbind, this check turns any later call into
      // an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbarBack = null;
      target.realtimeRecycle = null;
      target.address = null;
      target.boundsView = null;
      target.toolbarTitle = null;
    }
  }
}
