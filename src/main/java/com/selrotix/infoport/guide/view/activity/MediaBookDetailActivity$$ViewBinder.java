/*
 * Binds MediaBookDetailActivity's five view fields by resource id on top of the toolbar binder of
 * the parent class, and nulls them again on unbind. bind runs the parent's bind first, which
 * yields the unbinder, then finds each required view in source and casts it to the field's type.
 * unbind calls the parent first and then clears the same five fields, so a new view here needs a
 * line in both methods.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class MediaBookDetailActivity$$ViewBinder<T extends MediaBookDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail the whole bind, and the quoted text names the field
    // in that failure's message.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.name_one, "field 'nameOne'");
    target.nameOne = finder.castView(view, R.id.name_one, "field 'nameOne'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MediaBookDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.img = null;
      target.name = null;
      target.phone = null;
      target.remark = null;
      target.nameOne = null;
    }
  }
}
