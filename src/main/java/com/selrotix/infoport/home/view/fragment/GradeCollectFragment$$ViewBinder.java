/*
 * Binds the fragment's seven view fields by resource id and clears them again on unbind. bind
 * looks up each required view in source, casts it to the field's type through Finder, and returns
 * an unbinder that holds the target. unbind may be called only once, after which the target
 * reference is dropped.
 */
package com.selrotix.infoport.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class GradeCollectFragment$$ViewBinder<T extends GradeCollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView uses the quoted field description in its error when the id is missing;
    // castView then casts the view to the field's declared type.
    target.rvStickyExample = finder.castView(finder.findRequiredView(source, R.id.rv_sticky_example, "field 'rvStickyExample'"), R.id.rv_sticky_example, "field 'rvStickyExample'");
    target.searchText = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'");
    target.tvStickyHeaderView = finder.castView(finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'"), R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    target.searchRecycler = finder.castView(finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'"), R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecyclerLv = finder.castView(finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'"), R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    target.mainFll = finder.castView(finder.findRequiredView(source, R.id.main_fll, "field 'mainFll'"), R.id.main_fll, "field 'mainFll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GradeCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, so the fragment holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.rvStickyExample = null;
      target.searchText = null;
      target.tvStickyHeaderView = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
      target.empty = null;
      target.mainFll = null;
    }
  }
}
