/*
 * Binds a GuideFragment's layout views to its fields and routes clicks on twelve of them to the
 * fragment's single onClick method, then undoes all of it on unbind. bind first lets the
 * superclass bind its own views, then looks up each required view by id, assigns the typed ones to
 * fields, and attaches a debouncing click listener wherever a click method is declared. Each view
 * given a listener is also stored in the InnerUnbinder, which unbind uses to remove those
 * listeners and clear the fragment's fields. bind must run before unbind, because unbind
 * dereferences every stored view.
 */
package com.selrotix.infoport.guide.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarFragment$$ViewBinder;

/**
 * The type parameter lets one binder serve GuideFragment and its subclasses, while the superclass
 * binder handles the views inherited from ToolBarFragment.
 */
public class GuideFragment$$ViewBinder<T extends GuideFragment> extends ToolBarFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only when super.bind returns the unbinder built by createUnbinder below. The
    // superclass's views are therefore bound before any of this fragment's views.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted description if the id is not found in
    // source, so binding stops at the first missing view. castView then checks the found view
    // against the field's declared type.
    view = finder.findRequiredView(source, R.id.weather_tmp, "field 'weatherTmp'");
    target.weatherTmp = finder.castView(view, R.id.weather_tmp, "field 'weatherTmp'");
    view = finder.findRequiredView(source, R.id.weather_cond, "field 'weatherCond'");
    target.weatherCond = finder.castView(view, R.id.weather_cond, "field 'weatherCond'");
    view = finder.findRequiredView(source, R.id.weather_date, "field 'weatherDate'");
    target.weatherDate = finder.castView(view, R.id.weather_date, "field 'weatherDate'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.address_lv, "field 'addressLv' and method 'onClick'");
    target.addressLv = finder.castView(view, R.id.address_lv, "field 'addressLv'");
    // The view is kept here so unbind can remove its listener; the fragment's field would not
    // serve, because unbind nulls it.
    unbinder.addressLvView = view;
    // The debouncing listener ignores a click that arrives before an earlier accepted click has
    // been re-enabled on the main thread. It then forwards the click to onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.official_info_lv, "field 'officialInfoLv' and method 'onClick'");
    target.officialInfoLv = finder.castView(view, R.id.official_info_lv, "field 'officialInfoLv'");
    unbinder.officialInfoLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.working_calendar_lv, "field 'workingCalendarLv' and method 'onClick'");
    target.workingCalendarLv = finder.castView(view, R.id.working_calendar_lv, "field 'workingCalendarLv'");
    unbinder.workingCalendarLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_book_lv, "field 'addressBookLv' and method 'onClick'");
    target.addressBookLv = finder.castView(view, R.id.address_book_lv, "field 'addressBookLv'");
    unbinder.addressBookLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.judge_lv, "field 'judgeLv' and method 'onClick'");
    target.judgeLv = finder.castView(view, R.id.judge_lv, "field 'judgeLv'");
    unbinder.judgeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.media_lv, "field 'mediaLv' and method 'onClick'");
    target.mediaLv = finder.castView(view, R.id.media_lv, "field 'mediaLv'");
    unbinder.mediaLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stadium_lv, "field 'stadiumLv' and method 'onClick'");
    target.stadiumLv = finder.castView(view, R.id.stadium_lv, "field 'stadiumLv'");
    unbinder.stadiumLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tianjin_traffic_lv, "field 'tianjinTrafficLv' and method 'onClick'");
    target.tianjinTrafficLv = finder.castView(view, R.id.tianjin_traffic_lv, "field 'tianjinTrafficLv'");
    unbinder.tianjinTrafficLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textCur has no click method, so the unbinder does not keep it.
    view = finder.findRequiredView(source, R.id.text_cur, "field 'textCur'");
    target.textCur = finder.castView(view, R.id.text_cur, "field 'textCur'");
    // weather_lv and the three buttons have a click binding but no fragment field, so the
    // unbinder's reference is the only one kept to them.
    view = finder.findRequiredView(source, R.id.weather_lv, "method 'onClick'");
    unbinder.weatherLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stadium, "method 'onClick'");
    unbinder.btnStadiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_media, "method 'onClick'");
    unbinder.btnMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_traffic, "method 'onClick'");
    unbinder.btnTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The method returns the same unbinder the superclass created, so one unbind call releases
    // both levels.
    return unbinder;
  }

  /**
   * This overrides the factory so the unbinder has slots for this binder's clickable views. It
   * must return this subclass, or the cast in bind fails.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds each of the twelve views that bind gave a listener. bind sets every one of them, and
   * unbind reads them without null checks.
   */
  protected static class InnerUnbinder<T extends GuideFragment> extends ToolBarFragment$$ViewBinder.InnerUnbinder<T> {
    View addressLvView;
    View officialInfoLvView;
    View workingCalendarLvView;
    View addressBookLvView;
    View judgeLvView;
    View mediaLvView;
    View stadiumLvView;
    View tianjinTrafficLvView;
    View weatherLvView;
    View btnStadiumView;
    View btnMediaView;
    View btnTrafficView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the superclass bindings first. It then removes each listener and nulls each field in
     * the same order bind set them, so no view of this layout stays reachable through the
     * fragment's fields or listeners.
     */
    @Override protected void unbind(final T target) {
      super.unbind(target);
      target.weatherTmp = null;
      target.weatherCond = null;
      target.weatherDate = null;
      target.address = null;
      addressLvView.setOnClickListener(null);
      target.addressLv = null;
      officialInfoLvView.setOnClickListener(null);
      target.officialInfoLv = null;
      workingCalendarLvView.setOnClickListener(null);
      target.workingCalendarLv = null;
      addressBookLvView.setOnClickListener(null);
      target.addressBookLv = null;
      judgeLvView.setOnClickListener(null);
      target.judgeLv = null;
      mediaLvView.setOnClickListener(null);
      target.mediaLv = null;
      stadiumLvView.setOnClickListener(null);
      target.stadiumLv = null;
      tianjinTrafficLvView.setOnClickListener(null);
      target.tianjinTrafficLv = null;
      target.textCur = null;
      // These four click-only views have no field to clear.
      weatherLvView.setOnClickListener(null);
      btnStadiumView.setOnClickListener(null);
      btnMediaView.setOnClickListener(null);
      btnTrafficView.setOnClickListener(null);
    }
  }
}
