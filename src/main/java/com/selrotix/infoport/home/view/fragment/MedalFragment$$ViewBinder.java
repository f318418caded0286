/*
 * Attaches the medal list screen's recycler and empty-state image to their fields. It fails with
 * the quoted description when either view is missing or of another type, and returns an unbinder
 * that clears both fields once.
 */
package com.selrotix.infoport.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class MedalFragment$$ViewBinder<T extends com.selrotix.infoport.home.view.fragment.MedalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.medalRecycle = finder.castView(finder.findRequiredView(source, R.id.medal_recycle, "field 'medalRecycle'"), R.id.medal_recycle, "field 'medalRecycle'");
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.infoport.home.view.fragment.MedalFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears only the two fields that bind set; this binder registers no listeners.
     */
    protected void unbind(T target) {
      target.medalRecycle = null;
      target.empty = null;
    }
  }
}
