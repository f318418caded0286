/*
 * Binds GradeCollectActivity's two toolbar TextViews into its fields and returns an unbinder that
 * clears them. Neither view gets a listener here, so InnerUnbinder keeps only the target. A second
 * unbind throws; the first nulls both fields.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class GradeCollectActivity$$ViewBinder<T extends GradeCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with the given description if the layout lacks the id.
    target.toolbarGrade = finder.castView(finder.findRequiredView(source, R.id.toolbar_grade, "field 'toolbarGrade'"), R.id.toolbar_grade, "field 'toolbarGrade'");
    target.toolbarMedal = finder.castView(finder.findRequiredView(source, R.id.toolbar_medal, "field 'toolbarMedal'"), R.id.toolbar_medal, "field 'toolbarMedal'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GradeCollectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * With no listeners to detach, unbinding only drops the activity's references to the two
     * views.
     */
    protected void unbind(final T target) {
      target.toolbarGrade = null;
      target.toolbarMedal = null;
    }
  }
}
