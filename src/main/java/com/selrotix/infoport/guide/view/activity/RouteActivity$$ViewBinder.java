/*
 * Attaches RouteActivity's map, route panel and two text lines to its fields and clears them on
 * unbind. The toolbar parent binds its own views first and clears them first. A missing view id
 * fails the bind instead of leaving a field null.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

/**
 * The type parameter allows the same code to bind subclasses of RouteActivity.
 */
public class RouteActivity$$ViewBinder<T extends RouteActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent's bind returns the unbinder from the overridden createUnbinder, which is why this
    // cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Throws if the layout lacks the id, naming the field in the message. The cast then gives the
    // field its MapView type.
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    target.routeLv = finder.castView(finder.findRequiredView(source, R.id.route_lv, "field 'routeLv'"), R.id.route_lv, "field 'routeLv'");
    target.firstline = finder.castView(finder.findRequiredView(source, R.id.firstline, "field 'firstline'"), R.id.firstline, "field 'firstline'");
    target.secondline = finder.castView(finder.findRequiredView(source, R.id.secondline, "field 'secondline'"), R.id.secondline, "field 'secondline'");
    return unbinder;
  }

  /**
   * Overridden so that unbinding also clears this activity's views after the toolbar's views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RouteActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent first, then these four fields. After this, any use of them throws instead of reaching
     * a stale view.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mapView = null;
      target.routeLv = null;
      target.firstline = null;
      target.secondline = null;
    }
  }
}
