/*
 * Inherits bind from the toolbar binder and only overrides createUnbinder. The returned unbinder
 * is typed for HttpToolBarActivity and clears the same six fields.
 */
package com.selrotix.infoport.base;

/**
 * HttpToolBarActivity adds no views: this binds the toolbar, for subclasses and for screens
 * without a binder of their own.
 */
public class HttpToolBarActivity$$ViewBinder<T extends HttpToolBarActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends HttpToolBarActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }
  }
}
