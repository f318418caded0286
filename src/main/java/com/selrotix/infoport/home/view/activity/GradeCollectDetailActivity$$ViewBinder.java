/*
 * Binds the grade detail screen's list, date, title, status and magnifier views onto its activity
 * after the toolbar base binder has bound its own views, and clears them on unbind. The base bind
 * runs first and its unbinder is reused, so one unbind call clears the base fields before these
 * five.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class GradeCollectDetailActivity$$ViewBinder<T extends GradeCollectDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Toolbar views are bound before this screen's own; the cast expects the returned unbinder to
    // be this file's InnerUnbinder type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup is required: a missing id fails the bind, with the quoted field name in the
    // error message.
    view = finder.findRequiredView(source, R.id.realtime_recycle, "field 'realtimeRecycle'");
    target.realtimeRecycle = finder.castView(view, R.id.realtime_recycle, "field 'realtimeRecycle'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.magnify, "field 'magnify'");
    target.magnify = finder.castView(view, R.id.magnify, "field 'magnify'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GradeCollectDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then the five fields this binder set.
      super.unbind(target);

      target.realtimeRecycle = null;
      target.time = null;
      target.title_text = null;
      target.state = null;
      target.magnify = null;
    }
  }
}
