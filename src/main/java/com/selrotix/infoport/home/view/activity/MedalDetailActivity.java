/*
 * Shows a MedalDetailFragment for one delegation inside R.id.contain, forwarding the "id" extra as
 * the fragment's "id" argument.
 */
package com.selrotix.infoport.home.view.activity;

import android.os.Bundle;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.view.fragment.MedalDetailFragment;

/**
 * 获奖记录详情: the medal record of the delegation named by the "id" extra.
 */
public class MedalDetailActivity extends HttpToolBarActivity {

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(v -> finish());
        setToolBarTitle("获奖记录详情");
        Bundle bundle = new Bundle();
        // getStringExtra returns null when the extra is absent, so the fragment then gets a null
        // id.
        bundle.putString("id", getIntent().getStringExtra("id"));
        MedalDetailFragment fragment = new MedalDetailFragment();
        fragment.setArguments(bundle);
        // A recreated screen keeps the record the manager restored.
        if (getSupportFragmentManager().findFragmentById(R.id.contain) == null) {
            // Commits even after state is saved; in that case the add may be lost instead of
            // throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.contain, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal;
    }
}
