/*
 * Binds a MedalListFragment to its inflated views. bind looks up each required view by id, casts
 * it and stores it in the target's fields. It gives each of the three tab containers a click
 * listener that forwards to onViewClicked, and resolves two colors through the source context's
 * theme. The returned InnerUnbinder keeps those three views so that unbind can detach their
 * listeners and null the target's view fields.
 */
package com.selrotix.infoport.home.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public final class MedalListFragment$$ViewBinder<T extends com.selrotix.infoport.home.view.fragment.MedalListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    View view;
    // findRequiredView fails with the description text when the id is absent from the layout, so a
    // missing view is reported here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.one_txt, "field 'mOneTxt'");
    target.mOneTxt = finder.castView(view, R.id.one_txt, "field 'mOneTxt'");
    view = finder.findRequiredView(source, R.id.one_line, "field 'mOneLine'");
    target.mOneLine = finder.castView(view, R.id.one_line, "field 'mOneLine'");
    view = finder.findRequiredView(source, R.id.one_lv, "field 'mOneLv' and method 'onViewClicked'");
    target.mOneLv = finder.castView(view, R.id.one_lv, "field 'mOneLv'");
    // The view is kept in the unbinder because unbind nulls the target field but still has to
    // reach this same view to remove its listener.
    unbinder.oneLvView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_txt, "field 'mTwoTxt'");
    target.mTwoTxt = finder.castView(view, R.id.two_txt, "field 'mTwoTxt'");
    view = finder.findRequiredView(source, R.id.two_line, "field 'mTwoLine'");
    target.mTwoLine = finder.castView(view, R.id.two_line, "field 'mTwoLine'");
    view = finder.findRequiredView(source, R.id.two_lv, "field 'mTwoLv' and method 'onViewClicked'");
    target.mTwoLv = finder.castView(view, R.id.two_lv, "field 'mTwoLv'");
    unbinder.twoLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three_txt, "field 'mThreeTxt'");
    target.mThreeTxt = finder.castView(view, R.id.three_txt, "field 'mThreeTxt'");
    view = finder.findRequiredView(source, R.id.three_line, "field 'mThreeLine'");
    target.mThreeLine = finder.castView(view, R.id.three_line, "field 'mThreeLine'");
    view = finder.findRequiredView(source, R.id.three_lv, "field 'mThreeLv' and method 'onViewClicked'");
    target.mThreeLv = finder.castView(view, R.id.three_lv, "field 'mThreeLv'");
    unbinder.threeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_lv, "field 'mMainLv'");
    target.mMainLv = finder.castView(view, R.id.main_lv, "field 'mMainLv'");
    // Colors are resolved against the source's theme, so theme-dependent color resources yield the
    // value for the current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mTitleBarColor = Utils.getColor(res, theme, R.color.titlebar_color);
    target.mTitleColor = Utils.getColor(res, theme, R.color.title_color);
    return unbinder;
  }

  /**
   * Holds the bound target plus the three views that got listeners; one instance serves a single
   * bind.
   */
  protected static final class InnerUnbinder<T extends com.selrotix.infoport.home.view.fragment.MedalListFragment> implements Unbinder {
    private T target;

    View oneLvView;

    View twoLvView;

    View threeLvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mOneTxt = null;
      target.mOneLine = null;
      // Removing the listener drops the view's reference to target through the anonymous listener,
      // so the fragment is not held by a view that outlives it.
      oneLvView.setOnClickListener(null);
      target.mOneLv = null;
      target.mTwoTxt = null;
      target.mTwoLine = null;
      twoLvView.setOnClickListener(null);
      target.mTwoLv = null;
      target.mThreeTxt = null;
      target.mThreeLine = null;
      threeLvView.setOnClickListener(null);
      target.mThreeLv = null;
      target.mMainLv = null;
      target = null;
    }
  }
}
