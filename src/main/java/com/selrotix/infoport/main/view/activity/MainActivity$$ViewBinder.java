/*
 * Connects MainActivity's four bottom-bar tabs to its fields and to its onClick. bind creates the
 * unbinder, then for each tab looks up the view, stores it in the matching field and attaches one
 * shared listener. The returned unbinder later detaches the listeners and nulls the fields, and
 * can do so only once.
 */
package com.selrotix.infoport.main.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.infoport.R;

/**
 * Binds the four tabs of the bottom bar; each forwards its click to onClick.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One listener serves all four tabs; MainActivity.onClick tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    };
    View view;
    // findRequiredView throws an exception naming the description when the id is missing, and
    // castView does likewise when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = finder.castView(view, R.id.tab_home, "field 'tabHome'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tab_competition, "field 'tabCompetition' and method 'onClick'");
    target.tabCompetition = finder.castView(view, R.id.tab_competition, "field 'tabCompetition'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tab_guide, "field 'tabGuide' and method 'onClick'");
    target.tabGuide = finder.castView(view, R.id.tab_guide, "field 'tabGuide'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tab_vip, "field 'tabVip' and method 'onClick'");
    target.tabVip = finder.castView(view, R.id.tab_vip, "field 'tabVip'");
    view.setOnClickListener(listener);
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching
      // fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while target is still set; each listener is removed before its field is cleared,
     * because the field is the only handle on that view.
     */
    protected void unbind(final T target) {
      target.tabHome.setOnClickListener(null);
      target.tabHome = null;
      target.tabCompetition.setOnClickListener(null);
      target.tabCompetition = null;
      target.tabGuide.setOnClickListener(null);
      target.tabGuide = null;
      target.tabVip.setOnClickListener(null);
      target.tabVip = null;
    }
  }
}
