/*
 * Shows notices in two tabs, received and sent, each a fragment in main_frame, and switches
 * between them by hiding one and showing or adding the other. initView recovers any fragments the
 * manager already holds by tag, then opens the received tab. A tab header click first recolours
 * the headers with setHide and then swaps the fragments. The fragment fields start null and a
 * fragment is created and added only while its field is still null.
 */
package com.selrotix.infoport.vip.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.vip.view.MyReceiveFragment;
import com.selrotix.infoport.vip.view.MySendFragment;

public class MyMessageActivity extends HttpToolBarActivity {

    @BindView(R.id.one_txt)
    TextView oneTxt;
    @BindView(R.id.one_line)
    TextView oneLine;
    @BindView(R.id.one_lv)
    LinearLayout oneLv;
    @BindView(R.id.two_txt)
    TextView twoTxt;
    @BindView(R.id.two_line)
    TextView twoLine;
    @BindView(R.id.two_lv)
    LinearLayout twoLv;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.line_one)
    TextView lineOne;
    private FragmentManager fm;
    private MyReceiveFragment myReceiveFragment;
    private MySendFragment mySendFragment;
    private boolean isExit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("通知公告");

        fm = getSupportFragmentManager();
        // After a recreation (rotation) the manager has restored the fragments: take them back.
        myReceiveFragment = (MyReceiveFragment) fm.findFragmentByTag("myReceiveFragment");
        mySendFragment = (MySendFragment) fm.findFragmentByTag("mySendFragment");
        // The tab headers are not recoloured here; only clicks call setHide.
        setToMyReceiveFragment();

    }

    @OnClick({R.id.one_lv, R.id.two_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_lv:
                setHide(1);
                setToMyReceiveFragment();
                break;
            case R.id.two_lv:
                setHide(2);
                setToMySendFragment();
                break;
        }
    }

    private void setToMyReceiveFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        // Each switch is recorded on the back stack, including the first one from initView.
        transaction.addToBackStack(null);
        // Hiding both first and then showing the wanted one in the same transaction leaves exactly
        // one visible, because the operations apply in order.
        hideAll(transaction);
        if (myReceiveFragment != null) {
            transaction.show(myReceiveFragment);
        } else {
            myReceiveFragment = new MyReceiveFragment();
            // The tag must match the lookup in initView, so that a recreated activity finds this
            // fragment instead of adding a second one.
            transaction.add(R.id.main_frame, myReceiveFragment, "myReceiveFragment");
        }
        transaction.commit();
        // Set right after commit, which only schedules the transaction, so the field names the
        // chosen fragment before it is actually shown.
        currentFragment = myReceiveFragment;
    }

    private void setToMySendFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (mySendFragment != null) {
            transaction.show(mySendFragment);
        } else {
            mySendFragment = new MySendFragment();
            transaction.add(R.id.main_frame, mySendFragment, "mySendFragment");
        }
        transaction.commit();
        currentFragment = mySendFragment;
    }

    /**
     * The last fragment a tab switch selected; it is public and is not read inside this class.
     */
    public Fragment currentFragment;

    private void hideAll(FragmentTransaction transaction) {
        if (myReceiveFragment != null) {
            transaction.hide(myReceiveFragment);
        }
        if (mySendFragment != null) {
            transaction.hide(mySendFragment);
        }
    }

    // highlight the selected tab (1 = received, 2 = sent)
    private void setHide(int type) {
        oneTxt.setTextColor(getResources().getColor(R.color.title_color));
        twoTxt.setTextColor(getResources().getColor(R.color.title_color));
        oneLine.setBackgroundResource(R.color.title_color);
        twoLine.setBackgroundResource(R.color.title_color);
        oneLine.setVisibility(View.GONE);
        twoLine.setVisibility(View.GONE);
        switch (type) {
            case 1:
                oneTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
                oneLine.setBackgroundResource(R.color.titlebar_color);
                oneLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                twoTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
                twoLine.setBackgroundResource(R.color.titlebar_color);
                twoLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key calls finish before the default handling, so the activity closes even when
        // tab switches have left entries on the back stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }
}
