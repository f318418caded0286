/*
 * Hosts the medal table: the back button finishes, the toolbar title is set, and a MedalFragment
 * built with argument 0 is added into the contain view.
 */
package com.selrotix.infoport.home.view.activity;

import android.view.View;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.view.fragment.MedalFragment;

/**
 * 奖牌榜
 */

public class MedalActivity extends HttpToolBarActivity{

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("奖牌榜");
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.contain, MedalFragment.newInstance(0)).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal;
    }
}
