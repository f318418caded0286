/*
 * Binds the four views that MySubscribeActivity shows onto its fields and clears them again on
 * unbind. The toolbar superclass binder runs first in both directions, so one Unbinder covers the
 * toolbar views and this screen's views.
 */
package com.selrotix.infoport.vip.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class MySubscribeActivity$$ViewBinder<T extends MySubscribeActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The superclass binds the toolbar views first, and its unbinder is reused and returned, so a
    // single unbind call clears both sets.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each pair below looks up a layout id in source, where findRequiredView throws if it is
    // absent and puts the quoted field name in the message, and castView converts the view to the
    // field's declared type.
    View view;
    // Bind
    view = finder.findRequiredView(source, R.id.my_sub_recyclerView, "field 'mySubRecyclerView'");
    target.mySubRecyclerView = finder.castView(view, R.id.my_sub_recyclerView, "field 'mySubRecyclerView'");
    // Bind
    view = finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    target.tvStickyHeaderView = finder.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    // Bind
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    // Bind
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MySubscribeActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The superclass fields are cleared first, then these four, so the activity holds no view
     * references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mySubRecyclerView = null;
      target.tvStickyHeaderView = null;
      target.fl = null;
      target.empty = null;
    }
  }
}
