/*
 * Connects MyMessageActivity's two tab headers, their labels and underlines, and two further views
 * to the views with the same ids, after the parent binder handles the toolbar activity's own
 * views. The two header layouts, one_lv and two_lv, also get click listeners that forward to the
 * activity's onClick. unbind clears the parent's bindings first, then removes both listeners and
 * nulls every field set here.
 */
package com.selrotix.infoport.vip.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast assumes super.bind returns the unbinder built by this class's createUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.one_txt, "field 'oneTxt'");
    target.oneTxt = finder.castView(view, R.id.one_txt, "field 'oneTxt'");
    view = finder.findRequiredView(source, R.id.one_line, "field 'oneLine'");
    target.oneLine = finder.castView(view, R.id.one_line, "field 'oneLine'");
    view = finder.findRequiredView(source, R.id.one_lv, "field 'oneLv' and method 'onClick'");
    target.oneLv = finder.castView(view, R.id.one_lv, "field 'oneLv'");
    // Kept on the unbinder because target.oneLv is nulled during unbind, yet the listener still
    // has to be removed from this view.
    unbinder.oneLvView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread post, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.two_txt, "field 'twoTxt'");
    target.twoTxt = finder.castView(view, R.id.two_txt, "field 'twoTxt'");
    view = finder.findRequiredView(source, R.id.two_line, "field 'twoLine'");
    target.twoLine = finder.castView(view, R.id.two_line, "field 'twoLine'");
    view = finder.findRequiredView(source, R.id.two_lv, "field 'twoLv' and method 'onClick'");
    target.twoLv = finder.castView(view, R.id.two_lv, "field 'twoLv'");
    unbinder.twoLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.lineOne = finder.castView(view, R.id.line_one, "field 'lineOne'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyMessageActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    View oneLvView;
    View twoLvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.oneTxt = null;
      target.oneLine = null;
      // The listener is removed through the saved view, not the target field, and before that
      // field is nulled.
      oneLvView.setOnClickListener(null);
      target.oneLv = null;
      target.twoTxt = null;
      target.twoLine = null;
      twoLvView.setOnClickListener(null);
      target.twoLv = null;
      target.one = null;
      target.lineOne = null;
    }
  }
}
