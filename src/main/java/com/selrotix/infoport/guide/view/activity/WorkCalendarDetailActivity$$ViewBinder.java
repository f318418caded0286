/*
 * Binds the detail screen's image and six text views into the activity's fields, after the parent
 * binder has bound the toolbar. The unbinder clears all seven fields after the parent's unbind
 * runs. Any view field added to the activity must be set in bind and nulled in unbind, or it is
 * left unbound or holds a stale reference.
 */
package com.selrotix.infoport.guide.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class WorkCalendarDetailActivity$$ViewBinder<T extends WorkCalendarDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast relies on the parent's bind returning the object from createUnbinder, which
        // this class overrides to make its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // Each lookup fails if the id is missing from the layout or the view's type doesn't fit
        // the field. The quoted field name is used only in that error message.
        target.img = finder.castView(finder.findRequiredView(source, R.id.img,"field 'img'"),R.id.img, "field 'img'");
        target.flight = finder.castView(finder.findRequiredView(source, R.id.flight,"field 'flight'"),R.id.flight, "field 'flight'");
        target.time = finder.castView(finder.findRequiredView(source, R.id.time,"field 'time'"),R.id.time, "field 'time'");
        target.leader = finder.castView(finder.findRequiredView(source, R.id.leader,"field 'leader'"),R.id.leader, "field 'leader'");
        target.regimental = finder.castView(finder.findRequiredView(source, R.id.regimental,"field 'regimental'"),R.id.regimental, "field 'regimental'");
        target.liaison = finder.castView(finder.findRequiredView(source, R.id.liaison,"field 'liaison'"),R.id.liaison, "field 'liaison'");
        target.remark = finder.castView(finder.findRequiredView(source, R.id.remark,"field 'remark'"),R.id.remark, "field 'remark'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkCalendarDetailActivity>
            extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent's fields are released first, then this class's seven.
            super.unbind(target);
            target.img = null;
            target.flight = null;
            target.time = null;
            target.leader = null;
            target.regimental = null;
            target.liaison = null;
            target.remark = null;
        }
    }
}
