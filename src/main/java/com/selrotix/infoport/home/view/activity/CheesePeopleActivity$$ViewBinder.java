/*
 * Binds the views of CheesePeopleActivity's layout into its fields, hooks up click handling, and
 * returns an object that undoes both. bind looks up each required view in the source, casts it to
 * the field's type and stores it on the target. The three clickable views (cancel, send and
 * cancel_search) get a listener that forwards to target.onClick, and they are also kept in the
 * unbinder. InnerUnbinder.unbind may run only once: it detaches those listeners, nulls every bound
 * field and then drops its target.
 */
package com.selrotix.infoport.home.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class CheesePeopleActivity$$ViewBinder<T extends CheesePeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error built from this description when the layout lacks the
    // id, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.cancelView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive right after an accepted
    // one, so a fast double tap on cancel or send reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler need no reference in the unbinder, because unbinding
    // them only clears the field.
    target.searchText = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    unbinder.cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainFl = finder.castView(finder.findRequiredView(source, R.id.main_fl, "field 'mainFl'"), R.id.main_fl, "field 'mainFl'");
    target.personRecycle = finder.castView(finder.findRequiredView(source, R.id.person_recycle, "field 'personRecycle'"), R.id.person_recycle, "field 'personRecycle'");
    target.searchRecycler = finder.castView(finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'"), R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecyclerLv = finder.castView(finder.findRequiredView(source, R.id.search_recycler_lv, "field 'searchRecyclerLv'"), R.id.search_recycler_lv, "field 'searchRecyclerLv'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return its own InnerUnbinder that clears more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheesePeopleActivity> implements Unbinder {
    private T target;

    /**
     * These hold the views that got listeners, so unbind can still reach them after the target's
     * fields are nulled.
     */
    View cancelView;

    View sendView;

    View cancelSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // Each listener captures target, so removing the listeners stops clicks from reaching the
      // activity once bindings are cleared.
      cancelView.setOnClickListener(null);
      target.cancel = null;
      sendView.setOnClickListener(null);
      target.send = null;
      target.searchText = null;
      cancelSearchView.setOnClickListener(null);
      target.cancelSearch = null;
      target.mainFl = null;
      target.personRecycle = null;
      target.searchRecycler = null;
      target.searchRecyclerLv = null;
    }
  }
}
