/*
 * Connects the medal detail screen's fields to the views of its inflated layout, and later
 * releases them. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. The four clickable views also get a listener that forwards to the target's
 * single onClick, and they are remembered on the unbinder. The returned unbinder is meant to be
 * called once; it then clears every field and detaches those four listeners.
 */
package com.selrotix.infoport.home.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

/**
 * Binds the fields of a MedalDetailFragment or any subclass of it, with T fixing the concrete
 * target type.
 */
public class MedalDetailFragment$$ViewBinder<T extends com.selrotix.infoport.home.view.fragment.MedalDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from source.
    // castView fails the same way when the view is not of the field's type, so a layout mismatch
    // shows up here at bind time.
    target.searchText = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'");
    target.goldNum = finder.castView(finder.findRequiredView(source, R.id.gold_num, "field 'goldNum'"), R.id.gold_num, "field 'goldNum'");
    target.goldUnfold = finder.castView(finder.findRequiredView(source, R.id.gold_unfold, "field 'goldUnfold'"), R.id.gold_unfold, "field 'goldUnfold'");
    target.goldRecycler = finder.castView(finder.findRequiredView(source, R.id.gold_recycler, "field 'goldRecycler'"), R.id.gold_recycler, "field 'goldRecycler'");
    target.silverNum = finder.castView(finder.findRequiredView(source, R.id.silver_num, "field 'silverNum'"), R.id.silver_num, "field 'silverNum'");
    target.silverUnfold = finder.castView(finder.findRequiredView(source, R.id.silver_unfold, "field 'silverUnfold'"), R.id.silver_unfold, "field 'silverUnfold'");
    target.silverRecycler = finder.castView(finder.findRequiredView(source, R.id.silver_recycler, "field 'silverRecycler'"), R.id.silver_recycler, "field 'silverRecycler'");
    target.copperNum = finder.castView(finder.findRequiredView(source, R.id.copper_num, "field 'copperNum'"), R.id.copper_num, "field 'copperNum'");
    target.copperUnfold = finder.castView(finder.findRequiredView(source, R.id.copper_unfold, "field 'copperUnfold'"), R.id.copper_unfold, "field 'copperUnfold'");
    target.copperRecycler = finder.castView(finder.findRequiredView(source, R.id.copper_recycler, "field 'copperRecycler'"), R.id.copper_recycler, "field 'copperRecycler'");
    View view;
    // Each clickable view is fetched once into a local. That one instance is stored on the field,
    // kept on the unbinder for later detaching, and given the listener.
    view = finder.findRequiredView(source, R.id.gold_lv, "field 'goldLv' and method 'onClick'");
    target.goldLv = finder.castView(view, R.id.gold_lv, "field 'goldLv'");
    unbinder.goldView = view;
    // The debouncing wrapper drops a click that follows another too quickly and passes the rest to
    // onClick, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.silver_lv, "field 'silverLv' and method 'onClick'");
    target.silverLv = finder.castView(view, R.id.silver_lv, "field 'silverLv'");
    unbinder.silverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copper_lv, "field 'copperLv' and method 'onClick'");
    target.copperLv = finder.castView(view, R.id.copper_lv, "field 'copperLv'");
    unbinder.copperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRecycler = finder.castView(finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'"), R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecyclerLv = finder.castView(finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'"), R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder of its own that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the four views that carry click listeners, because those views must be
   * reached again to remove the listeners.
   */
  protected static class InnerUnbinder<T extends com.selrotix.infoport.home.view.fragment.MedalDetailFragment> implements Unbinder {
    private T target;

    View goldView;

    View silverView;

    View copperView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same fields that bind set and replaces each click listener with null. It relies
     * on bind having finished, so that the four stored views are set.
     */
    protected void unbind(T target) {
      target.searchText = null;
      target.goldNum = null;
      target.goldUnfold = null;
      target.goldRecycler = null;
      target.silverNum = null;
      target.silverUnfold = null;
      target.silverRecycler = null;
      target.copperNum = null;
      target.copperUnfold = null;
      target.copperRecycler = null;
      goldView.setOnClickListener(null);
      target.goldLv = null;
      silverView.setOnClickListener(null);
      target.silverLv = null;
      copperView.setOnClickListener(null);
      target.copperLv = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
    }
  }
}
