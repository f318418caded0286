/*
 * Shows grade points and medals as two tabs in one container. Each toolbar view marks itself
 * selected, clears the other and swaps which fragment is visible. initView ends by clicking the
 * grade tab, so that tab is where the screen starts. The back view just finishes the activity.
 */
package com.selrotix.infoport.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.view.fragment.GradeCollectFragment;
import com.selrotix.infoport.home.view.fragment.MedalListFragment;

/**
 * 等级积分和勋章
 */

public class GradeCollectActivity extends HttpActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_grade)
    TextView toolbarGrade;
    @BindView(R.id.toolbar_medal)
    TextView toolbarMedal;

    /**
     * These fresh instances are swapped in initView for the restored ones when the manager already
     * holds their tags, so the tab handlers act on the attached fragments.
     */
    GradeCollectFragment gradeCollectFragment = new GradeCollectFragment();
    MedalListFragment medalFragment = new MedalListFragment();

    @Override
    protected void initView() {
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());

        // Both fragments are added once and then switched with show and hide, so each keeps its
        // state while it is hidden. A recreated screen takes back the ones the manager restored.
        if (getSupportFragmentManager().findFragmentByTag("gradeCollectFragment") != null) {
            gradeCollectFragment = (GradeCollectFragment) getSupportFragmentManager().findFragmentByTag("gradeCollectFragment");
            medalFragment = (MedalListFragment) getSupportFragmentManager().findFragmentByTag("medalFragment");
        } else {
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of the change being lost if the activity is later restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contain,gradeCollectFragment, "gradeCollectFragment")
                    .add(R.id.contain,medalFragment, "medalFragment")
                    .show(gradeCollectFragment)
                    .commitAllowingStateLoss();
        }

        toolbarGrade.setOnClickListener(v -> {
            toolbarGrade.setSelected(true);
            toolbarMedal.setSelected(false);
            getSupportFragmentManager().beginTransaction()
                    .show(gradeCollectFragment)
                    .hide(medalFragment)
                    .commitAllowingStateLoss();
        });
        toolbarMedal.setOnClickListener(v -> {
            toolbarMedal.setSelected(true);
            toolbarGrade.setSelected(false);
            getSupportFragmentManager().beginTransaction()
                    .show(medalFragment)
                    .hide(gradeCollectFragment)
                    .commitAllowingStateLoss();
        });
        // The first add leaves the medal fragment visible as well. This click selects the grade
        // tab and hides the medal fragment, and after recreation it also puts the screen back on
        // the grade tab.
        toolbarGrade.callOnClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills toolbarGrade and toolbarMedal, which initView uses to attach the tab
        // handlers.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradecollect;
    }

    @Override
    public void onClick(View v) {
    }
}
