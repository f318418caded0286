/*
 * Binds the thirteen views of WeatherFutureActivity's weather screen into its fields and clears
 * them on unbind. bind defers to the ToolBarActivity binder first. It then resolves today's image,
 * temperature, layout, condition and date, followed by the title, condition, temperature and image
 * for tomorrow and for the next day. createUnbinder provides the InnerUnbinder that super.bind
 * hands back, and its unbind nulls the superclass fields before these.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class WeatherFutureActivity$$ViewBinder<T extends WeatherFutureActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast depends on super.bind returning the unbinder made by createUnbinder below; any
    // other type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each id must exist in the source. findRequiredView throws on a missing id and castView on a
    // view of the wrong type, with the quoted field name in the message. Binding stops at the
    // first failure and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.weather_img, "field 'weatherImg'");
    target.weatherImg = finder.castView(view, R.id.weather_img, "field 'weatherImg'");
    view = finder.findRequiredView(source, R.id.weather_tmp, "field 'weatherTmp'");
    target.weatherTmp = finder.castView(view, R.id.weather_tmp, "field 'weatherTmp'");
    view = finder.findRequiredView(source, R.id.weather_lv, "field 'weatherLv'");
    target.weatherLv = finder.castView(view, R.id.weather_lv, "field 'weatherLv'");
    view = finder.findRequiredView(source, R.id.weather_cond, "field 'weatherCond'");
    target.weatherCond = finder.castView(view, R.id.weather_cond, "field 'weatherCond'");
    view = finder.findRequiredView(source, R.id.weather_date, "field 'weatherDate'");
    target.weatherDate = finder.castView(view, R.id.weather_date, "field 'weatherDate'");
    // The tomorrow and next groups have the same shape, so another day group needs four ids here
    // and four matching null assignments in unbind.
    view = finder.findRequiredView(source, R.id.tomorrow_title, "field 'tomorrowTitle'");
    target.tomorrowTitle = finder.castView(view, R.id.tomorrow_title, "field 'tomorrowTitle'");
    view = finder.findRequiredView(source, R.id.tomorrow_weather_cond, "field 'tomorrowWeatherCond'");
    target.tomorrowWeatherCond = finder.castView(view, R.id.tomorrow_weather_cond, "field 'tomorrowWeatherCond'");
    view = finder.findRequiredView(source, R.id.tomorrow_weather_tmp, "field 'tomorrowWeatherTmp'");
    target.tomorrowWeatherTmp = finder.castView(view, R.id.tomorrow_weather_tmp, "field 'tomorrowWeatherTmp'");
    view = finder.findRequiredView(source, R.id.tomorrow_weather_img, "field 'tomorrowWeatherImg'");
    target.tomorrowWeatherImg = finder.castView(view, R.id.tomorrow_weather_img, "field 'tomorrowWeatherImg'");
    view = finder.findRequiredView(source, R.id.next_title, "field 'nextTitle'");
    target.nextTitle = finder.castView(view, R.id.next_title, "field 'nextTitle'");
    view = finder.findRequiredView(source, R.id.next_weather_cond, "field 'nextWeatherCond'");
    target.nextWeatherCond = finder.castView(view, R.id.next_weather_cond, "field 'nextWeatherCond'");
    view = finder.findRequiredView(source, R.id.next_weather_tmp, "field 'nextWeatherTmp'");
    target.nextWeatherTmp = finder.castView(view, R.id.next_weather_tmp, "field 'nextWeatherTmp'");
    view = finder.findRequiredView(source, R.id.next_weather_img, "field 'nextWeatherImg'");
    target.nextWeatherImg = finder.castView(view, R.id.next_weather_img, "field 'nextWeatherImg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WeatherFutureActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The superclass unbind runs first, then every field bound above is nulled, weatherLv
     * included, so the activity holds no view after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.weatherImg = null;
      target.weatherTmp = null;
      target.weatherLv = null;
      target.weatherCond = null;
      target.weatherDate = null;
      target.tomorrowTitle = null;
      target.tomorrowWeatherCond = null;
      target.tomorrowWeatherTmp = null;
      target.tomorrowWeatherImg = null;
      target.nextTitle = null;
      target.nextWeatherCond = null;
      target.nextWeatherTmp = null;
      target.nextWeatherImg = null;
    }
  }
}
