/*
 * Binds the work-calendar screen's list, sticky header, content frame and empty image into the
 * activity's fields, after the parent binder has bound the toolbar. The unbinder clears the same
 * four fields after the parent's unbind, so any new field needs a line in both places.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class WorkCalendarActivity$$ViewBinder<T extends WorkCalendarActivity> extends ToolBarActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds only if the parent's bind returns the object built by createUnbinder,
        // which this class overrides.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // findRequiredView fails if the id is absent from the layout, and castView fails if the
        // type doesn't match the field; the quoted name labels that error.
        target.rvStickyExample = finder.castView(finder.findRequiredView(source, R.id.rv_sticky_example,"field 'rvStickyExample'"),R.id.rv_sticky_example, "field 'rvStickyExample'");
        target.tvStickyHeaderView = finder.castView(finder.findRequiredView(source, R.id.tv_sticky_header_view,"field 'tvStickyHeaderView'"),R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
        target.mainFl = finder.castView(finder.findRequiredView(source, R.id.main_fl,"field 'mainFl'"),R.id.main_fl, "field 'mainFl'");
        target.empty = finder.castView(finder.findRequiredView(source, R.id.empty,"field 'empty'"),R.id.empty, "field 'empty'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkCalendarActivity>
            extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.rvStickyExample = null;
            target.tvStickyHeaderView = null;
            target.mainFl = null;
            target.empty=null;
        }
    }
}
