/*
 * Hosts the four tab fragments in R.id.main_frame and switches between them from the bottom bar
 * or, through TabCallback, from a fragment. Each fragment is kept in the fragments array and
 * registered under the tag "tab" plus its index, so initView can find the ones the fragment
 * manager restored. switchTab hides every other tab, adds or shows the chosen one and recolours
 * the bar in a single transaction. openPushTarget starts the screen named by the push Bundle that
 * LoginActivity forwarded, and onKeyDown needs two back presses to leave.
 */
package com.selrotix.infoport.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.CompetitionFragment;
import com.selrotix.infoport.guide.view.GuideFragment;
import com.selrotix.infoport.home.view.HomeFragment;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.home.view.fragment.TabCallback;
import com.selrotix.infoport.push.ShowNotification;
import com.selrotix.infoport.vip.view.VipFragment;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;

/**
 * The main screen: four tabs over a bottom bar (home, competition, guide, my page). Each tab's
 * fragment is made on its first visit, then only shown and hidden, so it keeps its state. It also
 * opens the screen of the push notice that started the app.
 */
public class MainActivity extends HttpActivity implements TabCallback {
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_competition)
    TextView tabCompetition;
    @BindView(R.id.tab_guide)
    TextView tabGuide;
    @BindView(R.id.tab_vip)
    TextView tabVip;

    /**
     * Indexed by tab position 0 to 3; a null entry means that tab's fragment has not been made
     * yet.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Public so other code can reach the fragment now shown; it is set on every switchTab.
     */
    public Fragment currentFragment;
    private boolean isExit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // After a recreation (rotation) the manager has restored the tabs: take them back.
        for (int i = 0; i < fragments.length; i++) {
            // Uses the same tag that switchTab gives when adding, so restored fragments are reused
            // rather than a second copy being added on top; on a fresh start every lookup returns
            // null.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // The screen always opens on the home tab, also after a recreation.
        switchTab(0);
        openPushTarget();
    }

    /**
     * A push notice that started the app hands on its Bundle "100": "type" "2" opens the notices,
     * "3" the news and "4" the results whose id is "arg1".
     */
    private void openPushTarget() {
        Bundle bundle = getIntent().getBundleExtra(ShowNotification.EXTRA_BUNDLE);
        if (bundle == null) {
            return;
        }
        Intent intent = null;
        // The "" default keeps a Bundle without "type" from matching any case; intent then stays
        // null and nothing opens.
        switch (bundle.getString("type", "")) {
            case ShowNotification.MY_MESSAGE:
                intent = new Intent(this, MyMessageActivity.class);
                break;
            case ShowNotification.ALL_NEWS:
                intent = new Intent(this, NewsDetailActivity.class);
                break;
            case ShowNotification.PERFORMANCE:
                intent = new Intent(this, GradeCollectDetailActivity.class);
                break;
        }
        if (intent != null) {
            // Every target receives "arg1" as its "id" extra, which is null when the Bundle has no
            // "arg1".
            startActivity(intent.putExtra("id", bundle.getString("arg1")));
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_competition, R.id.tab_guide, R.id.tab_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                switchTab(0);
                break;
            case R.id.tab_competition:
                switchTab(1);
                break;
            case R.id.tab_guide:
                switchTab(2);
                break;
            case R.id.tab_vip:
                switchTab(3);
                break;
        }
    }

    /**
     * position 0 home, 1 competition, 2 guide, 3 my page
     */
    @Override
    public void switchTab(int position) {
        // The order matches tab positions, so tabs[i] and fragments[i] belong to the same tab.
        TextView[] tabs = {tabHome, tabCompetition, tabGuide, tabVip};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab gets titlebar_color and the other three title_color; for example,
            // switchTab(2) colours only tabGuide.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.titlebar_color : R.color.title_color));
            // Only the other tabs are hidden, so the chosen one is never hidden and shown in the
            // same transaction.
            if (fragments[i] != null && i != position) {
                transaction.hide(fragments[i]);
            }
        }
        // position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException here.
        if (fragments[position] == null) {
            fragments[position] = newTab(position);
            transaction.add(R.id.main_frame, fragments[position], "tab" + position);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commit();
        // The array entry is set at once, while the fragment manager applies the committed
        // transaction later.
        currentFragment = fragments[position];
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CompetitionFragment();
            case 2:
                return new GuideFragment();
            // Position 3, the last tab, falls to default.
            default:
                return new VipFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back only warns; a second one within two seconds leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // The Handler posts to the main thread, which resets isExit two seconds later; a
            // second back before that reaches super and is handled as a normal back.
            new Handler().postDelayed(() -> isExit = false, 2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
