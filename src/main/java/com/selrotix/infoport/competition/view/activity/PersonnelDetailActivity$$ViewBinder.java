/*
 * Binds the personnel detail screen's views to the activity's fields and clears them again. bind
 * first lets the parent toolbar binder attach its own views and obtain the unbinder, then looks up
 * each of the 25 ids in source, casts each view to the declared type of its field, and returns
 * that same unbinder. unbind on the nested class runs the parent's unbinding first and then sets
 * each of these fields to null. bind and unbind must therefore list the same fields whenever a
 * view is added or removed.
 */
package com.selrotix.infoport.competition.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

/**
 * T is bounded by PersonnelDetailActivity so bind can write the activity's package-private view
 * fields directly from this same package.
 */
public class PersonnelDetailActivity$$ViewBinder<T extends PersonnelDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast requires the parent's bind to hand back this class's InnerUnbinder, which
    // createUnbinder below supplies whenever the parent builds its unbinder through that method.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local holds each found view until it is cast; the quoted third argument names the field
    // in the error raised when a required id is missing or has the wrong view class.
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // castView converts the found view to the field's type, so a layout whose img id is not an
    // ImageView fails here rather than later in the activity.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_lv, "field 'nameLv'");
    target.nameLv = finder.castView(view, R.id.name_lv, "field 'nameLv'");
    view = finder.findRequiredView(source, R.id.duty, "field 'duty'");
    target.duty = finder.castView(view, R.id.duty, "field 'duty'");
    view = finder.findRequiredView(source, R.id.one_txt, "field 'oneTxt'");
    target.oneTxt = finder.castView(view, R.id.one_txt, "field 'oneTxt'");
    view = finder.findRequiredView(source, R.id.one_lv, "field 'oneLv'");
    target.oneLv = finder.castView(view, R.id.one_lv, "field 'oneLv'");
    view = finder.findRequiredView(source, R.id.two_txt, "field 'twoTxt'");
    target.twoTxt = finder.castView(view, R.id.two_txt, "field 'twoTxt'");
    view = finder.findRequiredView(source, R.id.two_lv, "field 'twoLv'");
    target.twoLv = finder.castView(view, R.id.two_lv, "field 'twoLv'");
    view = finder.findRequiredView(source, R.id.three_txt, "field 'threeTxt'");
    target.threeTxt = finder.castView(view, R.id.three_txt, "field 'threeTxt'");
    view = finder.findRequiredView(source, R.id.three_lv, "field 'threeLv'");
    target.threeLv = finder.castView(view, R.id.three_lv, "field 'threeLv'");
    view = finder.findRequiredView(source, R.id.four_txt, "field 'fourTxt'");
    target.fourTxt = finder.castView(view, R.id.four_txt, "field 'fourTxt'");
    view = finder.findRequiredView(source, R.id.four_lv, "field 'fourLv'");
    target.fourLv = finder.castView(view, R.id.four_lv, "field 'fourLv'");
    view = finder.findRequiredView(source, R.id.five_txt, "field 'fiveTxt'");
    target.fiveTxt = finder.castView(view, R.id.five_txt, "field 'fiveTxt'");
    view = finder.findRequiredView(source, R.id.five_lv, "field 'fiveLv'");
    target.fiveLv = finder.castView(view, R.id.five_lv, "field 'fiveLv'");
    view = finder.findRequiredView(source, R.id.six_txt, "field 'sixTxt'");
    target.sixTxt = finder.castView(view, R.id.six_txt, "field 'sixTxt'");
    // sixLv and sevenLv are LinearLayout fields while the other row containers are RelativeLayout,
    // so the layout must use those exact classes for these ids.
    view = finder.findRequiredView(source, R.id.six_lv, "field 'sixLv'");
    target.sixLv = finder.castView(view, R.id.six_lv, "field 'sixLv'");
    view = finder.findRequiredView(source, R.id.seven_txt, "field 'sevenTxt'");
    target.sevenTxt = finder.castView(view, R.id.seven_txt, "field 'sevenTxt'");
    view = finder.findRequiredView(source, R.id.seven_lv, "field 'sevenLv'");
    target.sevenLv = finder.castView(view, R.id.seven_lv, "field 'sevenLv'");
    // The divider lines are looked up after the rows; each lookup is independent, so this order is
    // not required.
    view = finder.findRequiredView(source, R.id.one_line, "field 'oneLine'");
    target.oneLine = finder.castView(view, R.id.one_line, "field 'oneLine'");
    view = finder.findRequiredView(source, R.id.two_line, "field 'twoLine'");
    target.twoLine = finder.castView(view, R.id.two_line, "field 'twoLine'");
    view = finder.findRequiredView(source, R.id.three_line, "field 'threeLine'");
    target.threeLine = finder.castView(view, R.id.three_line, "field 'threeLine'");
    view = finder.findRequiredView(source, R.id.four_line, "field 'fourLine'");
    target.fourLine = finder.castView(view, R.id.four_line, "field 'fourLine'");
    view = finder.findRequiredView(source, R.id.five_line, "field 'fiveLine'");
    target.fiveLine = finder.castView(view, R.id.five_line, "field 'fiveLine'");
    view = finder.findRequiredView(source, R.id.six_line, "field 'sixLine'");
    target.sixLine = finder.castView(view, R.id.six_line, "field 'sixLine'");
    view = finder.findRequiredView(source, R.id.seven_line, "field 'sevenLine'");
    target.sevenLine = finder.castView(view, R.id.seven_line, "field 'sevenLine'");
    // Returning the parent's unbinder means a single unbind call clears both the toolbar's fields
    // and this class's fields.
    return unbinder;
  }

  /**
   * Overridden so the parent creates this subclass's unbinder, whose unbind also clears the fields
   * declared here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; its type parameter mirrors the outer binder so it can reach the
   * same fields.
   */
  protected static class InnerUnbinder<T extends PersonnelDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are cleared before this class's own, matching the order in which bind
      // attached them.
      super.unbind(target);

      // After this point every view field reads null, so code that still runs later, such as a
      // late network callback, would find no views.
      target.img = null;
      target.name = null;
      target.nameLv = null;
      target.duty = null;
      target.oneTxt = null;
      target.oneLv = null;
      target.twoTxt = null;
      target.twoLv = null;
      target.threeTxt = null;
      target.threeLv = null;
      target.fourTxt = null;
      target.fourLv = null;
      target.fiveTxt = null;
      target.fiveLv = null;
      target.sixTxt = null;
      target.sixLv = null;
      target.sevenTxt = null;
      target.sevenLv = null;
      target.oneLine = null;
      target.twoLine = null;
      target.threeLine = null;
      target.fourLine = null;
      target.fiveLine = null;
      target.sixLine = null;
      target.sevenLine = null;
    }
  }
}
