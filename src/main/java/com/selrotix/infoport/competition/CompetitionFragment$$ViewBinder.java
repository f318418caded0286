/*
 * Binds the fragment's layout views into its fields by id and hooks the two tab containers to the
 * fragment's onClick through debouncing click listeners; the nested unbinder undoes this. bind
 * first lets the parent toolbar binder fill its own fields, then looks up each view, casts it to
 * the field's type and stores it. The unbinder keeps the two clickable views so that unbind can
 * detach their listeners before it nulls every field bound here.
 */
package com.selrotix.infoport.competition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarFragment$$ViewBinder;

public class CompetitionFragment$$ViewBinder<T extends CompetitionFragment> extends ToolBarFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast works because the parent's bind returns the unbinder this class's createUnbinder
    // builds, so the subclass fields oneLvView and twoLvView exist on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.one_txt, "field 'oneTxt'");
    target.oneTxt = finder.castView(view, R.id.one_txt, "field 'oneTxt'");
    view = finder.findRequiredView(source, R.id.one_line, "field 'oneLine'");
    target.oneLine = finder.castView(view, R.id.one_line, "field 'oneLine'");
    // The description names both the field and the onClick method, since this one view feeds both
    // the field and the click hookup below.
    view = finder.findRequiredView(source, R.id.one_lv, "field 'oneLv' and method 'onClick'");
    target.oneLv = finder.castView(view, R.id.one_lv, "field 'oneLv'");
    unbinder.oneLvView = view;
    // Debouncing drops a rapid second tap, and the listener forwards the tapped view so onClick
    // can tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_txt, "field 'twoTxt'");
    target.twoTxt = finder.castView(view, R.id.two_txt, "field 'twoTxt'");
    view = finder.findRequiredView(source, R.id.two_line, "field 'twoLine'");
    target.twoLine = finder.castView(view, R.id.two_line, "field 'twoLine'");
    view = finder.findRequiredView(source, R.id.two_lv, "field 'twoLv' and method 'onClick'");
    target.twoLv = finder.castView(view, R.id.two_lv, "field 'twoLv'");
    unbinder.twoLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.competition_recycle, "field 'competitionRecycle'");
    target.competitionRecycle = finder.castView(view, R.id.competition_recycle, "field 'competitionRecycle'");
    view = finder.findRequiredView(source, R.id.agenda_recycle, "field 'agendaRecycle'");
    target.agendaRecycle = finder.castView(view, R.id.agenda_recycle, "field 'agendaRecycle'");
    view = finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    target.tvStickyHeaderView = finder.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'");
    view = finder.findRequiredView(source, R.id.agenda_fv, "field 'agendaFv'");
    target.agendaFv = finder.castView(view, R.id.agenda_fv, "field 'agendaFv'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    return unbinder;
  }

  /**
   * The override makes the parent create this subclass, which carries the extra view references
   * needed for unbind.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompetitionFragment> extends ToolBarFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept only so unbind can clear the click listener; the fragment field is nulled separately.
     */
    View oneLvView;

    View twoLvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent clears its toolbar fields first. This relies on bind having run, since both
     * stored views are dereferenced without a check.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.oneTxt = null;
      target.oneLine = null;
      oneLvView.setOnClickListener(null);
      target.oneLv = null;
      target.twoTxt = null;
      target.twoLine = null;
      twoLvView.setOnClickListener(null);
      target.twoLv = null;
      target.competitionRecycle = null;
      target.agendaRecycle = null;
      target.tvStickyHeaderView = null;
      target.agendaFv = null;
      target.empty = null;
    }
  }
}
