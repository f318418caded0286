/*
 * Attaches LocationActivity's four views to its fields and clears them again on unbind. The
 * toolbar parent binds its own views first, and its unbinder clears them first. A missing view id
 * fails the bind rather than leaving a field null.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

/**
 * The type parameter allows the same code to bind subclasses of LocationActivity.
 */
public class LocationActivity$$ViewBinder<T extends LocationActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds the toolbar views and returns the unbinder made by createUnbinder, which
    // this class overrides. That is why the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView throws if the layout has no such id, and the quoted field name appears in
    // that error. castView casts the found view to the field's type.
    target.hotGrid = finder.castView(finder.findRequiredView(source, R.id.hot_grid, "field 'hotGrid'"), R.id.hot_grid, "field 'hotGrid'");
    target.searchText = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'");
    target.searchRecycler = finder.castView(finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'"), R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecyclerLv = finder.castView(finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'"), R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    return unbinder;
  }

  /**
   * Overridden so that the parent's bind returns this subclass's unbinder, which also clears the
   * views below.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Clears the four views so the activity does not keep them after unbind.
   */
  protected static class InnerUnbinder<T extends LocationActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent clears the toolbar fields before this class clears its own.
      super.unbind(target);

      // Each bound field is reset to null, so any use after unbind throws instead of reaching a
      // stale view.
      target.hotGrid = null;
      target.searchText = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
    }
  }
}
