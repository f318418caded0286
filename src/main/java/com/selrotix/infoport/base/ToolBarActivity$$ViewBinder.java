/*
 * ButterKnife view binder for ToolBarActivity. bind looks up each toolbar id in the source, checks
 * the view's class against the field and stores it, then returns an InnerUnbinder that nulls the
 * same fields. Subclass binders reuse bind and supply their own unbinder through createUnbinder.
 */
package com.selrotix.infoport.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

/**
 * Binds the six toolbar views. Each one is required, so a layout missing any of these ids throws
 * during bind.
 */
public class ToolBarActivity$$ViewBinder<T extends ToolBarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups, through the overridable hook, so a subclass binder
    // returns its own type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView throws if the found view is not of the field's type, so each id must name a view of
    // that class.
    target.mToolbarSubTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_subtitle, "field 'mToolbarSubTitle'"), R.id.toolbar_subtitle, "field 'mToolbarSubTitle'");
    target.mToolbarSubImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_subimg, "field 'mToolbarSubImg'"), R.id.toolbar_subimg, "field 'mToolbarSubImg'");
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mToolbarLogo = finder.castView(finder.findRequiredView(source, R.id.toolbar_logo, "field 'mToolbarLogo'"), R.id.toolbar_logo, "field 'mToolbarLogo'");
    target.mToolbarBack = finder.castView(finder.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack'"), R.id.toolbar_back, "field 'mToolbarBack'");
    return unbinder;
  }

  /**
   * Hook that subclass binders override, such as HttpToolBarActivity's.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends ToolBarActivity> implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, so call each unbinder exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this the toolbar getters return null, and the activity methods without null checks
     * throw NullPointerException.
     */
    protected void unbind(T target) {
      target.mToolbarSubTitle = null;
      target.mToolbarSubImg = null;
      target.mToolbarTitle = null;
      target.mToolbar = null;
      target.mToolbarLogo = null;
      target.mToolbarBack = null;
    }
  }
}
