/*
 * Binds the six views that StadiumActivity needs after the toolbar binder it extends has bound its
 * own, and clears them again on unbind. The unbinder created by createUnbinder links the two
 * steps.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class StadiumActivity$$ViewBinder<T extends StadiumActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind binds the toolbar views and returns the unbinder made by createUnbinder. The cast
    // holds because createUnbinder is overridden below to return this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Each lookup is required: if the id is missing from the layout, ButterKnife fails and names
    // the quoted field. castView then casts the view to the field's declared type.
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.sidebar = finder.castView(finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'"), R.id.sidebar, "field 'sidebar'");
    target.searchRecycler = finder.castView(finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'"), R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecyclerLv = finder.castView(finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'"), R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    target.mainFll = finder.castView(finder.findRequiredView(source, R.id.main_fll, "field 'mainFll'"), R.id.main_fll, "field 'mainFll'");
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Unbinding runs the parent's unbind first and then nulls these six fields, so the activity
   * keeps no view references once unbound.
   */
  protected static class InnerUnbinder<T extends StadiumActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.listview = null;
      target.sidebar = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
      target.mainFll = null;
      target.empty = null;
    }
  }
}
