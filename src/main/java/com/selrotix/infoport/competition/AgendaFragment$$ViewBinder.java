/*
 * Fills AgendaFragment's four view fields from views looked up by id in a source, and returns an
 * unbinder that sets them back to null. bind creates the InnerUnbinder first, then resolves and
 * casts each view through the Finder. The unbinder keeps the target until its first unbind call.
 */
package com.selrotix.infoport.competition;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class AgendaFragment$$ViewBinder<T extends AgendaFragment>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    AgendaFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

    // findRequiredView fails with the given field description when the id is absent, so each field
    // is non-null once bind returns.
    target.rvStickyExample = 
      finder.castView(finder.findRequiredView(source, R.id.rv_sticky_example, "field 'rvStickyExample'"), R.id.rv_sticky_example, "field 'rvStickyExample'");

    target.tvStickyHeaderView = 
      finder.castView(finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'"), R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");

    target.empty = 
      finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");

    target.mainFl = 
      finder.castView(finder.findRequiredView(source, R.id.main_fl, "field 'mainFl'"), R.id.main_fl, "field 'mainFl'");

    return unbinder;
  }

  protected AgendaFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new AgendaFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgendaFragment>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind()
    {
      // A second unbind call fails here because the first one set target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Protected and non-final so a subclass can clear extra fields; the final unbind above guards
     * it against repeat calls.
     */
    protected void unbind(T target) {
      target.rvStickyExample = null;
      target.tvStickyHeaderView = null;
      target.empty = null;
      target.mainFl = null;
    }
  }
}
