/*
 * Attaches five views of the send-message screen to the activity and sends taps on three of them
 * (cancel, send, choose people) to the activity's single onClick. Each clickable view is also kept
 * on the unbinder, so unbind can remove its listener without going through the target. The
 * listeners are Butterknife DebouncingOnClickListener instances, which ignore extra clicks that
 * arrive before the first one has been handled. unbind works once and then throws.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

public class SendMessageActivity$$ViewBinder<T extends SendMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cannel, "field 'cannel' and method 'onClick'");
    target.cannel = finder.castView(view, R.id.cannel, "field 'cannel'");
    // The unbinder keeps its own reference to the view, so its listener can be removed even after
    // the target's field is cleared.
    unbinder.cannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, which decides what to do from the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message field and the visibility summary are only bound, with no click handling.
    view = finder.findRequiredView(source, R.id.msg_content, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.msg_content, "field 'msgContent'");
    view = finder.findRequiredView(source, R.id.see_people, "field 'seePeople'");
    target.seePeople = finder.castView(view, R.id.see_people, "field 'seePeople'");
    view = finder.findRequiredView(source, R.id.cheese_people, "field 'cheesePeople' and method 'onClick'");
    target.cheesePeople = finder.castView(view, R.id.cheese_people, "field 'cheesePeople'");
    unbinder.cheesePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SendMessageActivity> implements Unbinder {
    private T target;

    View cannelView;

    View sendView;

    View cheesePeopleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is cleared, so a click can no longer reach a
      // target whose views are gone.
      cannelView.setOnClickListener(null);
      target.cannel = null;
      sendView.setOnClickListener(null);
      target.send = null;
      target.msgContent = null;
      target.seePeople = null;
      cheesePeopleView.setOnClickListener(null);
      target.cheesePeople = null;
    }
  }
}
