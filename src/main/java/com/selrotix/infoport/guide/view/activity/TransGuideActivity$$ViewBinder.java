/*
 * Binds four views of TransGuideActivity's layout into its fields and clears them again on unbind.
 * bind first lets the ToolBarActivity binder fill the toolbar fields, then looks up each id here.
 * createUnbinder supplies the unbinder type, whose unbind clears the superclass fields before
 * these four.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class TransGuideActivity$$ViewBinder<T extends TransGuideActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the InnerUnbinder that createUnbinder below builds for
    // this class.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the source, naming the field from the
    // description string, and castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.infromation, "field 'infromation'");
    target.infromation = finder.castView(view, R.id.infromation, "field 'infromation'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TransGuideActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.infromation = null;
      target.sv = null;
      target.titleTxt = null;
      target.time = null;
    }
  }
}
