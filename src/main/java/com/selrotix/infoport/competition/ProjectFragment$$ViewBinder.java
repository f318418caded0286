/*
 * Binds ProjectFragment's list, empty image and permission-denied image to its fields by id, and
 * returns an unbinder that nulls those three fields. Each view is required and cast to the field
 * type, so the layout must contain all three ids.
 */
package com.selrotix.infoport.competition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.project_recycle, "field 'projectRecycle'");
    target.projectRecycle = finder.castView(view, R.id.project_recycle, "field 'projectRecycle'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.permission_denied, "field 'permissionDenied'");
    target.permissionDenied = finder.castView(view, R.id.permission_denied, "field 'permissionDenied'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind throw IllegalStateException.
     */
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
     * Clears the same three fields that bind filled, releasing the fragment's references to its
     * views.
     */
    protected void unbind(T target) {
      target.projectRecycle = null;
      target.empty = null;
      target.permissionDenied = null;
    }
  }
}
