/*
 * Binds five views of RealtimeDetailActivity after the parent binder's toolbar views and clears
 * them on unbind: the recycler view, the time and title texts, the state view and the magnify
 * container. Each lookup is required, and castView converts the found view to the field's declared
 * type. A missing id, or a view of another type in the layout, therefore fails during bind with a
 * message naming the field.
 */
package com.selrotix.infoport.home.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;
import com.selrotix.infoport.view.ReservationStateView;

public class RealtimeDetailActivity$$ViewBinder<T extends RealtimeDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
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

  /**
   * Returns this binder's InnerUnbinder so that unbinding also reaches the five fields below.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RealtimeDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent fields are cleared first, then all five views bound above, keeping bind and unbind
     * symmetric.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.realtimeRecycle = null;
      target.time = null;
      target.title_text = null;
      target.state = null;
      target.magnify = null;
    }
  }
}
