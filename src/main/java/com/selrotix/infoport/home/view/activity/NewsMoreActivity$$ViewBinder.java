/*
 * Binds the list and pull-to-refresh views of NewsMoreActivity from its layout, after the toolbar
 * views the parent binder sets, and clears them again on unbind. Each view is looked up as
 * required by id, so a layout lacking either id fails during bind with a message naming the field.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;
import com.selrotix.infoport.pull.PullToRefreshLayout;
import com.selrotix.infoport.pull.PullableListView;

public class NewsMoreActivity$$ViewBinder<T extends NewsMoreActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewsMoreActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are cleared first, then the two views, so the activity holds no views
     * after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.listview = null;
      target.refreshView = null;
    }
  }
}
