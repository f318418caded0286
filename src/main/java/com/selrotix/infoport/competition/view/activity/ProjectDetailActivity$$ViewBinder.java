/*
 * Binds the views of the project detail screen into the activity's fields, wires two header rows
 * to its click handler, and later releases them. bind first lets the toolbar-level binder do its
 * part. It then looks up each view by id in the source, casts it to the field's type and assigns
 * it. The two clickable rows are also kept in the unbinder that createUnbinder makes, and that
 * unbinder's unbind nulls every field and removes both click listeners.
 */
package com.selrotix.infoport.competition.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.ToolBarActivity$$ViewBinder;

public class ProjectDetailActivity$$ViewBinder<T extends com.selrotix.infoport.competition.view.activity.ProjectDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  /**
   * Each required lookup fails at bind time if the layout lacks the id or the view has another
   * type, so dropping or retyping one of these views breaks the screen as soon as it opens.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind handing back the object built by createUnbinder below. Calling
    // the superclass first also binds the toolbar views before this screen's own.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    target.coachTxt = finder.castView(finder.findRequiredView(source, R.id.coach_txt, "field 'coachTxt'"), R.id.coach_txt, "field 'coachTxt'");
    target.gradeTxt = finder.castView(finder.findRequiredView(source, R.id.grade_txt, "field 'gradeTxt'"), R.id.grade_txt, "field 'gradeTxt'");
    target.probabilityTxt = finder.castView(finder.findRequiredView(source, R.id.probability_txt, "field 'probabilityTxt'"), R.id.probability_txt, "field 'probabilityTxt'");
    target.playerUnfoldTxt = finder.castView(finder.findRequiredView(source, R.id.player_unfold_txt, "field 'playerUnfoldTxt'"), R.id.player_unfold_txt, "field 'playerUnfoldTxt'");
    target.playerUnfold = finder.castView(finder.findRequiredView(source, R.id.player_unfold, "field 'playerUnfold'"), R.id.player_unfold, "field 'playerUnfold'");
    // One lookup serves both the field and the listener. The view is also kept in the unbinder,
    // because unbind clears the activity's field and would otherwise lose the reference it needs
    // to remove the listener.
    view = finder.findRequiredView(source, R.id.player_lv, "field 'playerLv' and method 'onClick'");
    target.playerLv = finder.castView(view, R.id.player_lv, "field 'playerLv'");
    unbinder.playerLvView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap
    // toggles the section once. It forwards the rest to the activity's onClick, which tells the
    // two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playerRecyclerView = finder.castView(finder.findRequiredView(source, R.id.player_recyclerView, "field 'playerRecyclerView'"), R.id.player_recyclerView, "field 'playerRecyclerView'");
    target.opponentUnfoldTxt = finder.castView(finder.findRequiredView(source, R.id.opponent_unfold_txt, "field 'opponentUnfoldTxt'"), R.id.opponent_unfold_txt, "field 'opponentUnfoldTxt'");
    target.opponentUnfold = finder.castView(finder.findRequiredView(source, R.id.opponent_unfold, "field 'opponentUnfold'"), R.id.opponent_unfold, "field 'opponentUnfold'");
    view = finder.findRequiredView(source, R.id.opponent_lv, "field 'opponentLv' and method 'onClick'");
    target.opponentLv = finder.castView(view, R.id.opponent_lv, "field 'opponentLv'");
    unbinder.opponentLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.opponentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.opponent_recyclerView, "field 'opponentRecyclerView'"), R.id.opponent_recyclerView, "field 'opponentRecyclerView'");
    target.analyzeTxt = finder.castView(finder.findRequiredView(source, R.id.analyze_txt, "field 'analyzeTxt'"), R.id.analyze_txt, "field 'analyzeTxt'");
    target.playerRecyclerViewLv = finder.castView(finder.findRequiredView(source, R.id.player_recyclerView_lv, "field 'playerRecyclerViewLv'"), R.id.player_recyclerView_lv, "field 'playerRecyclerViewLv'");
    target.oppoRecyclerViewLv = finder.castView(finder.findRequiredView(source, R.id.oppo_recyclerView_lv, "field 'oppoRecyclerViewLv'"), R.id.oppo_recyclerView_lv, "field 'oppoRecyclerViewLv'");
    return unbinder;
  }

  @Override
  protected ProjectDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ProjectDetailActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the two clicked views apart from the activity so their listeners can still be detached
   * after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.selrotix.infoport.competition.view.activity.ProjectDetailActivity> extends ToolBarActivity$$ViewBinder.InnerUnbinder<T> {
    View playerLvView;

    View opponentLvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.coachTxt = null;
      target.gradeTxt = null;
      target.probabilityTxt = null;
      target.playerUnfoldTxt = null;
      target.playerUnfold = null;
      // The listener is removed through the unbinder's own reference, since target.playerLv holds
      // the same view but is cleared on the next line.
      playerLvView.setOnClickListener(null);
      target.playerLv = null;
      target.playerRecyclerView = null;
      target.opponentUnfoldTxt = null;
      target.opponentUnfold = null;
      opponentLvView.setOnClickListener(null);
      target.opponentLv = null;
      target.opponentRecyclerView = null;
      target.analyzeTxt = null;
      target.playerRecyclerViewLv = null;
      target.oppoRecyclerViewLv = null;
    }
  }
}
