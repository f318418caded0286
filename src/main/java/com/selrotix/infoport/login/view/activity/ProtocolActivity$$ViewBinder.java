/*
 * Binds and releases ProtocolActivity's WebView on top of the HttpToolBarActivity binding, so
 * inherited views are handled first by the parent. The createUnbinder override makes super.bind
 * return this InnerUnbinder, which lets bind cast it and later clear webView.
 */
package com.selrotix.infoport.login.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity$$ViewBinder;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> extends HttpToolBarActivity$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // findRequiredView fails instead of returning null when the layout lacks R.id.webView.
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProtocolActivity> extends HttpToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing the field after the parent unbind drops the activity's hold on the WebView.
      target.webView = null;
    }
  }
}
