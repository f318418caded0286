/*
 * Binds four views of the personnel layout to PersonnelFragment's fields and returns an unbinder
 * that clears them. bind looks up each view by id as required and casts it to the field's type.
 * The InnerUnbinder it returns keeps the fragment until unbind, which nulls the same four fields
 * and then refuses a second call.
 */
package com.selrotix.infoport.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class PersonnelFragment$$ViewBinder<T extends PersonnelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when an id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.personnel_recycle, "field 'personnelRecycle'");
    target.personnelRecycle = finder.castView(view, R.id.personnel_recycle, "field 'personnelRecycle'");
    view = finder.findRequiredView(source, R.id.tv_official_header_view, "field 'tvOfficialHeaderView'");
    target.tvOfficialHeaderView = finder.castView(view, R.id.tv_official_header_view, "field 'tvOfficialHeaderView'");
    view = finder.findRequiredView(source, R.id.main_fl, "field 'mainFl'");
    target.mainFl = finder.castView(view, R.id.main_fl, "field 'mainFl'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonnelFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a second call throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment no longer holds its views
     * after teardown.
     */
    protected void unbind(T target) {
      target.personnelRecycle = null;
      target.tvOfficialHeaderView = null;
      target.mainFl = null;
      target.empty = null;
    }
  }
}
