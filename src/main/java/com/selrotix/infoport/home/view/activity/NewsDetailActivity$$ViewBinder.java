/*
 * Binds the news detail screen's web view, title and date views onto the activity after the
 * toolbar base binder has bound its own, and clears all of them through one unbinder.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Toolbar views are bound first; the cast expects this file's InnerUnbinder type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup is required; a missing id fails with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.infromation, "field 'infromation'");
    target.infromation = finder.castView(view, R.id.infromation, "field 'infromation'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'title_txt'");
    target.title_txt = finder.castView(view, R.id.title_txt, "field 'title_txt'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewsDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared before these three.
      super.unbind(target);

      target.infromation = null;
      target.title_txt = null;
      target.time = null;
    }
  }
}
