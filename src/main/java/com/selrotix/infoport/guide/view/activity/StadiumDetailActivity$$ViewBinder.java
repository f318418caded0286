/*
 * Binds StadiumDetailActivity's four views after the toolbar binder it extends has bound its own,
 * and nulls them again on unbind. The two steps are linked through the unbinder that
 * createUnbinder supplies.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class StadiumDetailActivity$$ViewBinder<T extends StadiumDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder below returns this InnerUnbinder, which super.bind
    // hands back.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Required lookup: a missing id makes binding fail with the quoted field name. castView casts
    // to the field's type.
    target.infromation = finder.castView(finder.findRequiredView(source, R.id.infromation, "field 'infromation'"), R.id.infromation, "field 'infromation'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Unbind clears the parent's fields first, then these four, so no view outlives the binding.
   */
  protected static class InnerUnbinder<T extends StadiumDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.infromation = null;
      target.sv = null;
      target.titleTxt = null;
      target.time = null;
    }
  }
}
