/*
 * Wires MyAttentionActivity's attentionRecycle and empty fields to the views with ids
 * attention_recycle and empty, after the parent binder has bound the toolbar activity's own views.
 * bind fills both fields and returns the unbinder. That unbinder's unbind runs the parent's
 * clearing and then nulls both fields.
 */
package com.selrotix.infoport.vip.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind handing back the object built by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.attention_recycle, "field 'attentionRecycle'");
    target.attentionRecycle = finder.castView(view, R.id.attention_recycle, "field 'attentionRecycle'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAttentionActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.attentionRecycle = null;
      target.empty = null;
    }
  }
}
