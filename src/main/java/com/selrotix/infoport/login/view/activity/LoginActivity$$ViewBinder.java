/*
 * Connects LoginActivity's layout to its fields and click handler, building on the toolbar binding
 * of its parent binder. bind runs the parent first, then looks up the two text fields and the two
 * buttons. The unbinder it returns keeps the button views so their listeners can be removed later.
 */
package com.selrotix.infoport.login.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

/**
 * Binds the two fields; the login button and the agreement link forward to onClick.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent's bind gets its unbinder through createUnbinder, which this class overrides, so
    // the object is this InnerUnbinder and the cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the given description if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    // The activity has no field for the button, so the unbinder keeps it to clear its listener on
    // unbind.
    unbinder.loginView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol, "method 'onClick'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    View loginView;
    View protocolView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's bindings are cleared first, then this class's fields and listeners.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.phone = null;
      target.password = null;
      loginView.setOnClickListener(null);
      protocolView.setOnClickListener(null);
    }
  }
}
