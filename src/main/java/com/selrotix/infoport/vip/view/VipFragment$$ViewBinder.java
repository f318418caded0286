/*
 * Connects a VipFragment to its inflated layout. bind looks up each view id in the given source,
 * casts it into the matching target field, and wires the seven clickable rows to target.onClick
 * through debouncing listeners. It returns an InnerUnbinder that keeps those seven raw views, so a
 * later unbind can detach the listeners and null every field that bind set. bind must run before
 * the fragment touches its view fields, and the returned Unbinder can be released only once per
 * bind.
 */
package com.selrotix.infoport.vip.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

/**
 * Works for VipFragment or any subclass through T; the target's bound fields must be non-private
 * for these direct assignments to compile.
 */
public class VipFragment$$ViewBinder<T extends VipFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when the id is absent from source, and the quoted
    // description names the field in that error; castView then fits the found view to the field's
    // type.
    target.headImg = finder.castView(finder.findRequiredView(source, R.id.headImg, "field 'headImg'"), R.id.headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.update_password, "field 'updatePassword' and method 'onClick'");
    target.updatePassword = finder.castView(view, R.id.update_password, "field 'updatePassword'");
    // Kept on the unbinder because unbind clears listeners through these references, not through
    // the target's fields, which it sets to null.
    unbinder.updatePasswordView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so a fast double tap opens one screen, not two; all seven rows share that one
    // gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.oneImg = finder.castView(finder.findRequiredView(source, R.id.one_img, "field 'oneImg'"), R.id.one_img, "field 'oneImg'");
    view = finder.findRequiredView(source, R.id.my_subscribe, "field 'mySubscribe' and method 'onClick'");
    target.mySubscribe = finder.castView(view, R.id.my_subscribe, "field 'mySubscribe'");
    unbinder.mySubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.twoImg = finder.castView(finder.findRequiredView(source, R.id.two_img, "field 'twoImg'"), R.id.two_img, "field 'twoImg'");
    view = finder.findRequiredView(source, R.id.my_attention, "field 'myAttention' and method 'onClick'");
    target.myAttention = finder.castView(view, R.id.my_attention, "field 'myAttention'");
    unbinder.myAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.threImg = finder.castView(finder.findRequiredView(source, R.id.thre_img, "field 'threImg'"), R.id.thre_img, "field 'threImg'");
    view = finder.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onClick'");
    target.myCollect = finder.castView(view, R.id.my_collect, "field 'myCollect'");
    unbinder.myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fourImg = finder.castView(finder.findRequiredView(source, R.id.four_img, "field 'fourImg'"), R.id.four_img, "field 'fourImg'");
    target.fourMore = finder.castView(finder.findRequiredView(source, R.id.four_more, "field 'fourMore'"), R.id.four_more, "field 'fourMore'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
    target.clearCache = finder.castView(view, R.id.clear_cache, "field 'clearCache'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cachesize, fiveImg and redpointImg are bound only as fields, with no listener, so unbind
    // just nulls them.
    target.cachesize = finder.castView(finder.findRequiredView(source, R.id.cachesize, "field 'cachesize'"), R.id.cachesize, "field 'cachesize'");
    target.fiveImg = finder.castView(finder.findRequiredView(source, R.id.five_img, "field 'fiveImg'"), R.id.five_img, "field 'fiveImg'");
    target.redpointImg = finder.castView(finder.findRequiredView(source, R.id.redpoint_img, "field 'redpointImg'"), R.id.redpoint_img, "field 'redpointImg'");
    view = finder.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onClick'");
    target.myMessage = finder.castView(view, R.id.my_message, "field 'myMessage'");
    unbinder.myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Returned to ButterKnife.bind, whose caller keeps it to release the bindings when the view
    // goes away.
    return unbinder;
  }

  /**
   * Clears the bound fields and click listeners.
   */
  protected static class InnerUnbinder<T extends VipFragment> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private T target;

    View updatePasswordView;
    View mySubscribeView;
    View myAttentionView;
    View myCollectView;
    View clearCacheView;
    View exitView;
    View myMessageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again on the same instance throws instead of touching the views a second
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend the clean-up; each listener is removed before
     * its field is nulled, and any field left set would keep the old view tree reachable from the
     * fragment.
     */
    protected void unbind(T target) {
      target.headImg = null;
      updatePasswordView.setOnClickListener(null);
      target.updatePassword = null;
      target.oneImg = null;
      mySubscribeView.setOnClickListener(null);
      target.mySubscribe = null;
      target.twoImg = null;
      myAttentionView.setOnClickListener(null);
      target.myAttention = null;
      target.threImg = null;
      myCollectView.setOnClickListener(null);
      target.myCollect = null;
      target.fourImg = null;
      target.fourMore = null;
      clearCacheView.setOnClickListener(null);
      target.clearCache = null;
      exitView.setOnClickListener(null);
      target.exit = null;
      target.cachesize = null;
      target.fiveImg = null;
      target.redpointImg = null;
      myMessageView.setOnClickListener(null);
      target.myMessage = null;
    }
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass while reusing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
