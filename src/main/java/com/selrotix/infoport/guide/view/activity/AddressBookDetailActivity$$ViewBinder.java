/*
 * Binds the eight detail views of the address-book screen into the activity's fields, after the
 * toolbar views that the parent binder handles, and clears them again on unbind. bind asks the
 * Finder for each required id, casts the view to the field's type and returns the unbinder that
 * the parent made. The inner unbinder, created through createUnbinder, runs the parent's unbind
 * and then nulls the same eight fields.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;
import com.selrotix.infoport.view.RoundImageView;

public class AddressBookDetailActivity$$ViewBinder<T extends AddressBookDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent call runs first, so the toolbar fields are bound and the returned unbinder is the
    // one createUnbinder built; the cast holds because this class overrides that method.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws an error naming the field if the layout lacks this id, so any layout
    // change must keep all eight ids.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.nation, "field 'nation'");
    target.nation = finder.castView(view, R.id.nation, "field 'nation'");
    view = finder.findRequiredView(source, R.id.native_place, "field 'nativePlace'");
    target.nativePlace = finder.castView(view, R.id.native_place, "field 'nativePlace'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.duty_two, "field 'dutyTwo'");
    target.dutyTwo = finder.castView(view, R.id.duty_two, "field 'dutyTwo'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    return unbinder;
  }

  /**
   * Returning the subclass here is what lets bind cast the parent's result to InnerUnbinder.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are released first and this screen's fields after them, so no view
      // reference here outlives unbind.
      super.unbind(target);

      target.img = null;
      target.name = null;
      target.phone = null;
      target.nation = null;
      target.nativePlace = null;
      target.address = null;
      target.dutyTwo = null;
      target.remark = null;
    }
  }
}
