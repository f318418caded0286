/*
 * Binds the address book screen's nine view fields from their layout ids and clears them again
 * when unbinding. bind first lets the ToolBarActivity binder bind its own fields and create the
 * unbinder, then looks up each view here. The nested unbinder calls the parent unbind before
 * nulling this screen's fields, so the parent and child steps run in the same order for binding
 * and unbinding.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;

public class AddressBookActivity$$ViewBinder<T extends com.selrotix.infoport.guide.view.activity.AddressBookActivity> extends com.selrotix.infoport.base.ToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is overridden, so super.bind builds this class's
    // InnerUnbinder rather than the parent's.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description if the layout lacks the id, so every
    // id here must exist in activity_address_book.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecycler = finder.castView(view, R.id.search_recycler, "field 'searchRecycler'");
    view = finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    target.searchRecyclerLv = finder.castView(view, R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    view = finder.findRequiredView(source, R.id.main_fll, "field 'mainFll'");
    target.mainFll = finder.castView(view, R.id.main_fll, "field 'mainFll'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    target.tvStickyHeaderView = finder.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    view = finder.findRequiredView(source, R.id.rv_sticky_example, "field 'rvStickyExample'");
    target.rvStickyExample = finder.castView(view, R.id.rv_sticky_example, "field 'rvStickyExample'");
    view = finder.findRequiredView(source, R.id.main_flll, "field 'mainFlll'");
    target.mainFlll = finder.castView(view, R.id.main_flll, "field 'mainFlll'");
    return unbinder;
  }

  /**
   * Called from the parent bind; returning the subclass lets unbind also clear the fields assigned
   * here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.infoport.guide.view.activity.AddressBookActivity> extends com.selrotix.infoport.base.ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Nulling the fields drops the activity's references to the views after the parent has cleared
     * its own.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.listview = null;
      target.sidebar = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
      target.mainFll = null;
      target.empty = null;
      target.tvStickyHeaderView = null;
      target.rvStickyExample = null;
      target.mainFlll = null;
    }
  }
}
