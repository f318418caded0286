/*
 * Binds the competition detail screen's views to the activity's fields and wires its clickable
 * views, after the superclass has bound its own. bind looks up each view by id. It casts the view
 * into the matching field, and for four views (attention and the three tab layouts) it also keeps
 * the view in the unbinder and attaches a debouncing listener that forwards to target.onClick. The
 * unbinder returned later undoes this: it clears those four listeners and nulls every field set
 * here. So unbind is only valid after bind has filled the four kept views.
 */
package com.selrotix.infoport.competition.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class CompetitionDetailActivity$$ViewBinder<T extends com.selrotix.infoport.competition.view.activity.CompetitionDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if the unbinder handed back by the superclass is the InnerUnbinder that
    // createUnbinder below builds; a different type would fail here with a ClassCastException.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Reused for each clickable view so the same reference can be cast into the field, stored in
    // the unbinder and given a listener.
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, using the
    // quoted description in its message; castView fails in the same way when the view's type does
    // not match the field.
    target.toolbarLogo = finder.castView(finder.findRequiredView(source, R.id.toolbar_logo, "field 'toolbarLogo'"), R.id.toolbar_logo, "field 'toolbarLogo'");
    target.toolbarBack = finder.castView(finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'"), R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarSubtitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'"), R.id.toolbar_subtitle, "field 'toolbarSubtitle'");
    target.toolbarSubimg = finder.castView(finder.findRequiredView(source, R.id.toolbar_subimg, "field 'toolbarSubimg'"), R.id.toolbar_subimg, "field 'toolbarSubimg'");
    target.toolbarSubimgTwo = finder.castView(finder.findRequiredView(source, R.id.toolbar_subimg_two, "field 'toolbarSubimgTwo'"), R.id.toolbar_subimg_two, "field 'toolbarSubimgTwo'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.titleImg = finder.castView(finder.findRequiredView(source, R.id.title_img, "field 'titleImg'"), R.id.title_img, "field 'titleImg'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.goldNum = finder.castView(finder.findRequiredView(source, R.id.gold_num, "field 'goldNum'"), R.id.gold_num, "field 'goldNum'");
    target.silverNum = finder.castView(finder.findRequiredView(source, R.id.silver_num, "field 'silverNum'"), R.id.silver_num, "field 'silverNum'");
    target.copperNum = finder.castView(finder.findRequiredView(source, R.id.copper_num, "field 'copperNum'"), R.id.copper_num, "field 'copperNum'");
    target.allNum = finder.castView(finder.findRequiredView(source, R.id.all_num, "field 'allNum'"), R.id.all_num, "field 'allNum'");
    // The description names both the field and the onClick method, because this one lookup serves
    // the field binding and the click binding.
    view = finder.findRequiredView(source, R.id.attention, "field 'attention' and method 'onClick'");
    target.attention = finder.castView(view, R.id.attention, "field 'attention'");
    // Kept apart from target.attention so unbind can still reach the view to remove its listener
    // after the field is nulled.
    unbinder.attentionView = view;
    // The debouncing listener ignores a click that comes while a previous click is still being
    // handled, then calls target.onClick, which chooses what to do from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.oneTxt = finder.castView(finder.findRequiredView(source, R.id.one_txt, "field 'oneTxt'"), R.id.one_txt, "field 'oneTxt'");
    target.oneLine = finder.castView(finder.findRequiredView(source, R.id.one_line, "field 'oneLine'"), R.id.one_line, "field 'oneLine'");
    // The three tab layouts follow the same pattern as attention: bind the field, keep the view,
    // forward clicks to the shared onClick.
    view = finder.findRequiredView(source, R.id.one_lv, "field 'oneLv' and method 'onClick'");
    target.oneLv = finder.castView(view, R.id.one_lv, "field 'oneLv'");
    unbinder.oneLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.twoTxt = finder.castView(finder.findRequiredView(source, R.id.two_txt, "field 'twoTxt'"), R.id.two_txt, "field 'twoTxt'");
    target.twoLine = finder.castView(finder.findRequiredView(source, R.id.two_line, "field 'twoLine'"), R.id.two_line, "field 'twoLine'");
    view = finder.findRequiredView(source, R.id.two_lv, "field 'twoLv' and method 'onClick'");
    target.twoLv = finder.castView(view, R.id.two_lv, "field 'twoLv'");
    unbinder.twoLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.threeTxt = finder.castView(finder.findRequiredView(source, R.id.three_txt, "field 'threeTxt'"), R.id.three_txt, "field 'threeTxt'");
    target.threeLine = finder.castView(finder.findRequiredView(source, R.id.three_line, "field 'threeLine'"), R.id.three_line, "field 'threeLine'");
    view = finder.findRequiredView(source, R.id.three_lv, "field 'threeLv' and method 'onClick'");
    target.threeLv = finder.castView(view, R.id.three_lv, "field 'threeLv'");
    unbinder.threeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The last two fields are plain bindings with no listener.
    target.mainFrame = finder.castView(finder.findRequiredView(source, R.id.main_frame, "field 'mainFrame'"), R.id.main_frame, "field 'mainFrame'");
    target.mainParent = finder.castView(finder.findRequiredView(source, R.id.main_parent, "field 'mainParent'"), R.id.main_parent, "field 'mainParent'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returns the subclass unbinder so bind has fields in which to keep the clickable views.
    return new InnerUnbinder(target);
  }

  /**
   * Holds the four views that got listeners, because the activity's fields are nulled during
   * unbind and could not be used to reach them afterwards.
   */
  protected static class InnerUnbinder<T extends com.selrotix.infoport.competition.view.activity.CompetitionDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    View attentionView;

    View oneLvView;

    View twoLvView;

    View threeLvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The superclass clears its bindings first; this class then clears every field it set in
      // bind.
      super.unbind(target);

      target.toolbarLogo = null;
      target.toolbarBack = null;
      target.toolbarSubtitle = null;
      target.toolbarSubimg = null;
      target.toolbarSubimgTwo = null;
      target.toolbarTitle = null;
      target.toolbar = null;
      target.titleImg = null;
      target.name = null;
      target.goldNum = null;
      target.silverNum = null;
      target.copperNum = null;
      target.allNum = null;
      // Removing the listener drops the anonymous listener, which holds target, so the view no
      // longer keeps the activity reachable; this is done before the field is nulled.
      attentionView.setOnClickListener(null);
      target.attention = null;
      target.oneTxt = null;
      target.oneLine = null;
      oneLvView.setOnClickListener(null);
      target.oneLv = null;
      target.twoTxt = null;
      target.twoLine = null;
      twoLvView.setOnClickListener(null);
      target.twoLv = null;
      target.threeTxt = null;
      target.threeLine = null;
      threeLvView.setOnClickListener(null);
      target.threeLv = null;
      target.mainFrame = null;
      target.mainParent = null;
    }
  }
}
