/*
 * Binds the judge directory's search box, two lists, sticky header, cancel button, panels and
 * empty image into the activity, on top of the toolbar views that its parent binder handles. The
 * cancel view also gets a click listener that forwards to the activity's onClick. The binder keeps
 * that view on the unbinder so unbind can remove the listener. unbind reverses bind: the parent
 * goes first, then each field is nulled and the listener detached.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class JudgeBookActivity$$ViewBinder<T extends JudgeBookActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds the toolbar first; the cast works because createUnbinder below returns this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search_text, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.rv_sticky_example, "field 'rvStickyExample'");
    target.rvStickyExample = finder.castView(view, R.id.rv_sticky_example, "field 'rvStickyExample'");
    view = finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    target.tvStickyHeaderView = finder.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    // Because the description names the method as well, an error for a missing id points at both
    // the field and the click handler.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // Stored so that unbind can detach the listener from this exact view.
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecycler = finder.castView(view, R.id.search_recycler, "field 'searchRecycler'");
    view = finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    target.searchRecyclerLv = finder.castView(view, R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    view = finder.findRequiredView(source, R.id.main_fll, "field 'mainFll'");
    target.mainFll = finder.castView(view, R.id.main_fll, "field 'mainFll'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JudgeBookActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Only bind sets this, and unbind dereferences it, so unbind must follow a completed bind.
     */
    View cancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.searchText = null;
      target.rvStickyExample = null;
      target.tvStickyHeaderView = null;
      // Removing the listener ends the anonymous class's hold on the target.
      cancelView.setOnClickListener(null);
      target.cancel = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
      target.mainFll = null;
      target.empty = null;
    }
  }
}
