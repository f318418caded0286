/*
 * Binds the four widget fields of OfficialInfoActivity by id on top of the toolbar parent's
 * bindings, and clears them again when the returned unbinder runs. The parent's bind must run
 * first, because this class reuses the unbinder the parent creates through the overridden
 * createUnbinder.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class OfficialInfoActivity$$ViewBinder<T extends OfficialInfoActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast to InnerUnbinder relies on createUnbinder below returning this subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each findRequiredView call reports the quoted field description if that id is absent from
    // the bound view.
    target.rvStickyExample = finder.castView(finder.findRequiredView(source, R.id.rv_sticky_example, "field 'rvStickyExample'"), R.id.rv_sticky_example, "field 'rvStickyExample'");
    target.tvOfficialHeaderView = finder.castView(finder.findRequiredView(source, R.id.tv_official_header_view, "field 'tvOfficialHeaderView'"), R.id.tv_official_header_view, "field 'tvOfficialHeaderView'");
    target.mainFl = finder.castView(finder.findRequiredView(source, R.id.main_fl, "field 'mainFl'"), R.id.main_fl, "field 'mainFl'");
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OfficialInfoActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The parent's fields are cleared first, then these four, so the activity holds no view
      // references after unbinding.
      target.rvStickyExample = null;
      target.tvOfficialHeaderView = null;
      target.mainFl = null;
      target.empty = null;
    }
  }
}
