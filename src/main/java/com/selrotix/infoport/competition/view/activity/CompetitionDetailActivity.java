/*
 * Shows one competition's detail screen: a header with a name, an image, medal counts and a follow
 * button, above three tabs that each switch a fragment into main_frame. initView takes back any
 * fragments restored by tag, shows the agenda fragment and requests the header data. A tab click
 * recolours the tab strip through setHide and shows that tab's fragment while hiding the others. A
 * click on the follow button toggles following on the server, updates the label and shows a
 * reminder dialog that a Handler dismisses 1100 ms later. Both requests read the competition id
 * from the shared preference "PROJECTSORTID" and pass an empty string when it is not set.
 */
package com.selrotix.infoport.competition.view.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.competition.AgendaFragment;
import com.selrotix.infoport.competition.PersonnelFragment;
import com.selrotix.infoport.competition.ProjectFragment;
import com.selrotix.infoport.competition.model.AgendaAllMode;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.view.RoundImageView;

public class CompetitionDetailActivity extends HttpToolBarActivity {
    @BindView(R.id.title_img)
    RoundImageView titleImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.silver_num)
    TextView silverNum;
    @BindView(R.id.copper_num)
    TextView copperNum;
    @BindView(R.id.all_num)
    TextView allNum;
    @BindView(R.id.attention)
    TextView attention;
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
    @BindView(R.id.three_txt)
    TextView threeTxt;
    @BindView(R.id.three_line)
    TextView threeLine;
    @BindView(R.id.three_lv)
    LinearLayout threeLv;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.main_parent)
    LinearLayout mainParent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_logo)
    ImageView toolbarLogo;
    @BindView(R.id.toolbar_subimg)
    ImageView toolbarSubimg;
    @BindView(R.id.toolbar_subimg_two)
    ImageView toolbarSubimgTwo;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Set after each tab switch to the fragment just committed, before the transaction has run.
     */
    public Fragment currentFragment;
    private boolean isExit = false;
    private AgendaFragment agendaFragment;
    private PersonnelFragment personnelFragment;
    private ProjectFragment projectFragment;
    private FragmentManager fm;
    private ReminderDialog reDialog;
    /**
     * Built while the activity is created, so its delayed dismissals run on that thread; onDestroy
     * cancels any that are still pending.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        // The toolbar's back image finishes the activity directly.
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompetitionDetailActivity.this.finish();
            }
        });
        fm = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragments added before; they
        // are taken back by their tags, so none is added twice and hideAll hides them.
        agendaFragment = (AgendaFragment) fm.findFragmentByTag("agendaFragment");
        personnelFragment = (PersonnelFragment) fm.findFragmentByTag("personnelFragment");
        projectFragment = (ProjectFragment) fm.findFragmentByTag("projectFragment");
        // Only the fragment is switched here; setHide is not called, so the tab strip starts as
        // the layout defines it.
        setToAgendaFragment();
        selectSortDetailClient();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_detail;
    }

    @OnClick({R.id.one_lv, R.id.two_lv, R.id.three_lv, R.id.attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_lv:
                // The tab strip is recoloured before the fragment transaction is built; the two
                // steps are independent.
                setHide(1);
                setToAgendaFragment();
                break;
            case R.id.two_lv:
                setHide(2);
                setToPersonnelFragment();
                break;
            case R.id.three_lv:
                setHide(3);
                setToProjectFragment();
                break;
            case R.id.attention:
                // Beyond the binder's debouncing, a second click within 1000 ms, as judged by
                // AppUtil.isFastDoubleClick, sends no request.
                if (AppUtil.isFastDoubleClick(1000)) return;
                attentProjectSortClient();
                break;
        }
    }

    /**
     * Each of the three setTo methods builds one transaction: hide every fragment that exists,
     * then show the chosen one or add it under its tag, commit, and record it as current.
     */
    private void setToAgendaFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        // Each tab switch adds one entry to the back stack.
        transaction.addToBackStack(null);
        hideAll(transaction);
        // Non-null means the fragment was added earlier or restored by tag, so showing it again
        // keeps its existing state rather than making a new one.
        if (agendaFragment != null) {
            transaction.show(agendaFragment);
        } else {
            agendaFragment = new AgendaFragment();
            // The tag must match the string used with findFragmentByTag in initView, or a
            // recreated activity would add a second copy.
            transaction.add(R.id.main_frame, agendaFragment, "agendaFragment");
        }
        // commit runs the transaction later on the main thread, so the fragment is not yet shown
        // when currentFragment is assigned.
        transaction.commit();
        currentFragment = agendaFragment;
    }

    private void setToPersonnelFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (personnelFragment != null) {
            transaction.show(personnelFragment);
        } else {
            personnelFragment = new PersonnelFragment();
            transaction.add(R.id.main_frame, personnelFragment, "personnelFragment");
        }
        transaction.commit();
        currentFragment = personnelFragment;
    }

    private void setToProjectFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (projectFragment != null) {
            transaction.show(projectFragment);
        } else {
            projectFragment = new ProjectFragment();
            transaction.add(R.id.main_frame, projectFragment, "projectFragment");
        }
        transaction.commit();
        currentFragment = projectFragment;

    }


    /**
     * A fragment that was never created is null and skipped. Hiding the fragment about to be shown
     * does no harm, because the show call comes after it in the same transaction.
     */
    private void hideAll(FragmentTransaction transaction) {
        if (agendaFragment != null) {
            transaction.hide(agendaFragment);
        }
        if (personnelFragment != null) {
            transaction.hide(personnelFragment);
        }

        if (projectFragment != null) {
            transaction.hide(projectFragment);
        }
    }

    /**
     * Resets all three tabs to title_color and hides their underlines, then highlights the given
     * tab. A value outside 1..3 leaves every tab unhighlighted.
     */
    private void setHide(int tab) {
        oneTxt.setTextColor(getResources().getColor(R.color.title_color));
        twoTxt.setTextColor(getResources().getColor(R.color.title_color));
        threeTxt.setTextColor(getResources().getColor(R.color.title_color));
        oneLine.setBackgroundResource(R.color.title_color);
        twoLine.setBackgroundResource(R.color.title_color);
        threeLine.setBackgroundResource(R.color.title_color);
        // GONE rather than INVISIBLE, so an unselected underline takes no space in the tab strip.
        oneLine.setVisibility(View.GONE);
        twoLine.setVisibility(View.GONE);
        threeLine.setVisibility(View.GONE);
        // For example, setHide(2) leaves oneTxt and threeTxt in title_color with hidden lines, and
        // gives twoTxt and twoLine titlebar_color with twoLine visible.
        if (tab == 1) {
            oneTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
            oneLine.setBackgroundResource(R.color.titlebar_color);
            oneLine.setVisibility(View.VISIBLE);
        } else if (tab == 2) {
            twoTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
            twoLine.setBackgroundResource(R.color.titlebar_color);
            twoLine.setVisibility(View.VISIBLE);
        } else if (tab == 3) {
            threeTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
            threeLine.setBackgroundResource(R.color.titlebar_color);
            threeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending dismiss would reach a dialog whose window is gone; the dialog closes here.
        handler.removeCallbacksAndMessages(null);
        // reDialog is null until the first follow response arrives.
        if (reDialog != null) {
            reDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * 大赛详情
     */
    private void selectSortDetailClient() {
        // The request sends the user id, the fixed value "1" and the stored competition id. The
        // response fills the header once it arrives; until then the header views keep their layout
        // values.
        HttpManager.getInstance().selectSortDetail(AppUtil.getUserId(this), "1", (String) SharedPreferencesUtils.get(this, "PROJECTSORTID", "")).compose(this.<AgendaAllMode>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<AgendaAllMode>() {
            @Override
            public void onNext(AgendaAllMode agendaAllMode) {
                loadingFinished();
                name.setText(agendaAllMode.getHead().getGroupName());
                goldNum.setText(agendaAllMode.getHead().getGold());
                silverNum.setText(agendaAllMode.getHead().getSilver());
                copperNum.setText(agendaAllMode.getHead().getBronze());
                // The total is shown after a fixed label, while the three medal counts are shown
                // as received.
                allNum.setText("总计" + agendaAllMode.getHead().getAllMedal());
                // Only an attend status of exactly "0" shows the follow label; any other value,
                // null included, shows the followed label, since "0".equals does not throw on
                // null.
                if ("0".equals(agendaAllMode.getHead().getAttentStatus())) {
                    attention.setText("＋关注");
                } else {
                    attention.setText("已关注");
                }
                // The image URL is loaded into titleImg asynchronously by the image loader.
                ImageLoader.getInstance().displayImage(agendaAllMode.getHead().getImg(), titleImg);

            }
        }, this));

    }

    /**
     * 赛事关注
     */
    private void attentProjectSortClient() {
        // The server toggles following for this user and competition id; the returned status says
        // the new state, with "0" meaning no longer following.
        HttpManager.getInstance().attentProjectSort(AppUtil.getUserId(this), (String) SharedPreferencesUtils.get(this, "PROJECTSORTID", "")).compose(this.<SubscribesMode>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
            @Override
            public void onNext(SubscribesMode subscribesMode) {
                loadingFinished();
                // A new dialog is made for each response, and reDialog keeps only the latest,
                // which is the one onDestroy dismisses.
                reDialog = ReminderDialog.createDialog(CompetitionDetailActivity.this);
                if ("0".equals(subscribesMode.getStatus())) {
                    attention.setText("＋关注");
                    reDialog.setTitile("成功取消关注!");
                } else {
                    attention.setText("已关注");
                    reDialog.setTitile("关注成功!");
                }
                // Each runnable dismisses the dialog made for its own response, 1100 ms later.
                final ReminderDialog shown = reDialog;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shown != null) {
                            shown.dismiss();
                        }
                    }
                }, 1100);
            }
        }, this));
    }
}
