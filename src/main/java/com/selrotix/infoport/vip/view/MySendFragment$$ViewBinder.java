/*
 * Butter Knife binder for MySendFragment: bind looks up the recycler view and the empty image by
 * id in the source, casts them into the fragment's fields, and returns an unbinder that nulls them
 * again. Because findRequiredView is used, a layout lacking either id makes the bind fail rather
 * than leaving a null field.
 */
package com.selrotix.infoport.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class MySendFragment$$ViewBinder<T extends MySendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.myreceiveRecyclerview = finder.castView(finder.findRequiredView(source, R.id.myreceive_recyclerview, "field 'myreceiveRecyclerview'"), R.id.myreceive_recyclerview, "field 'myreceiveRecyclerview'");
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MySendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any later call throws and a binding is cleared
      // just once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      target = null;
    }

    protected void unbind(T target) {
      target.myreceiveRecyclerview = null;
      target.empty = null;
    }
  }
}
