/*
 * Binds the three password fields of UpdatePasswordActivity to its fields after the toolbar
 * superclass binder has bound its own, and clears them on unbind.
 */
package com.selrotix.infoport.vip.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The superclass binds the toolbar views first and its unbinder is returned, so one unbind
    // clears both sets.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each lookup throws if the id is missing from source, naming the quoted field in the message,
    // and castView converts the view to the field's type.
    View view;
    // Bind
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // Bind
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    // Bind
    view = finder.findRequiredView(source, R.id.new_passwords, "field 'newPasswords'");
    target.newPasswords = finder.castView(view, R.id.new_passwords, "field 'newPasswords'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UpdatePasswordActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The superclass fields are cleared before these three.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.password = null;
      target.newPassword = null;
      target.newPasswords = null;
    }
  }
}
