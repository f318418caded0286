/*
 * Wires HomeFragment's views through ButterKnife after the parent binder has bound the toolbar
 * views. It stores the recycler and the message image in the fragment and routes message clicks to
 * the fragment's onClick. InnerUnbinder keeps the message view so unbind can detach its listener
 * and clear the fields.
 */
package com.selrotix.infoport.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends ToolBarFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast needs the parent to return this class's InnerUnbinder, which createUnbinder below
    // provides.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.homeRecycle = finder.castView(finder.findRequiredView(source, R.id.home_recycle, "field 'homeRecycle'"), R.id.home_recycle, "field 'homeRecycle'");
    // findRequiredView fails binding at once if the layout lacks the id, instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    unbinder.messageView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> extends ToolBarFragment$$ViewBinder.InnerUnbinder<T> {
    View messageView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent's fields are cleared first, then this class's own, the reverse of the order
      // used in bind.
      super.unbind(target);
      target.homeRecycle = null;
      messageView.setOnClickListener(null);
      target.message = null;
    }
  }
}
