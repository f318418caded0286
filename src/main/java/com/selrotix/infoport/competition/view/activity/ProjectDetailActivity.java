/*
 * Shows the detail of one competition project: its grade, coach, championship probability,
 * strength analysis, a list of players and a list of opponent groups. initView sets the toolbar
 * back button and title, then initStartData attaches empty lists to two adapters and starts the
 * request by the project id taken from the launching intent. When the response arrives, onNext
 * fills the text fields and appends to those same lists before telling each adapter to redraw.
 * onClick folds or unfolds either list, with a flag per list recording its state.
 */
package com.selrotix.infoport.competition.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.competition.model.ProjectPersonMode;
import com.selrotix.infoport.competition.view.adapter.ProjectOpponentAdapter;
import com.selrotix.infoport.competition.view.adapter.ProjectPlayerAdapter;
import com.selrotix.infoport.http.HttpManager;

import java.util.ArrayList;

public class ProjectDetailActivity extends HttpToolBarActivity {


    @BindView(R.id.coach_txt)
    TextView coachTxt;
    @BindView(R.id.grade_txt)
    TextView gradeTxt;
    @BindView(R.id.probability_txt)
    TextView probabilityTxt;
    @BindView(R.id.player_unfold_txt)
    TextView playerUnfoldTxt;
    @BindView(R.id.player_unfold)
    ImageView playerUnfold;
    @BindView(R.id.player_lv)
    RelativeLayout playerLv;
    @BindView(R.id.player_recyclerView)
    RecyclerView playerRecyclerView;
    @BindView(R.id.opponent_unfold_txt)
    TextView opponentUnfoldTxt;
    @BindView(R.id.opponent_unfold)
    ImageView opponentUnfold;
    @BindView(R.id.opponent_lv)
    RelativeLayout opponentLv;
    @BindView(R.id.opponent_recyclerView)
    RecyclerView opponentRecyclerView;
    @BindView(R.id.analyze_txt)
    TextView analyzeTxt;
    @BindView(R.id.player_recyclerView_lv)
    LinearLayout playerRecyclerViewLv;
    @BindView(R.id.oppo_recyclerView_lv)
    LinearLayout oppoRecyclerViewLv;

    /**
     * A value of true means the section is shown, so the first tap on its header hides it. The
     * opponent flag works the same way for its own list.
     */
    private boolean playerClick = true;//选手开关
    private boolean opponentClick = true;

    private ProjectPlayerAdapter mPlayerAdapter;//选手列表适配器
    private ProjectOpponentAdapter mOpponentAdapter;//对手适配器
    /**
     * These lists are the ones handed to the adapters, so adding to them and calling
     * notifyDataSetChanged is how the response reaches the screen. Replacing them with new
     * instances would leave the adapters showing the old ones.
     */
    private ArrayList<ProjectPersonMode.PersonListBean> projectPersonList;//选手参数集合
    private ArrayList<ProjectPersonMode.ProjectGroupListBean> projectOpponentList;//对手参数集合

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the intent extra "name", and the request later reads the extra "id"
        // from the same intent.
        setToolBarTitle(getIntent().getStringExtra("name"));

        initStartData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    /**
     * 初始化列表
     */
    private void initStartData() {
        // The lists must be built before the adapters, which take them in their constructors. The
        // request is sent last so that onNext never finds a null list or adapter.
        projectPersonList = new ArrayList<>();
        mPlayerAdapter = new ProjectPlayerAdapter(projectPersonList, this);
        playerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        playerRecyclerView.setAdapter(mPlayerAdapter);

        projectOpponentList = new ArrayList<>();
        mOpponentAdapter = new ProjectOpponentAdapter(projectOpponentList, this);
        opponentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        opponentRecyclerView.setAdapter(mOpponentAdapter);

        mOpponentAdapter.setOnItemClickListener(new ProjectOpponentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
            }
        });
        selectProjectKeyDetailClient();
    }

    /**
     * Both headers share this handler, so adding a third folding section needs a new id here, a
     * new flag and a new case.
     */
    @OnClick({R.id.player_lv, R.id.opponent_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_lv:
                if (playerClick) {
                    // Hiding the wrapping layout hides the list together with anything else inside
                    // it. Collapsed shows the unfold icon with "展开", expanded shows the fold icon
                    // with "收起", as on the other folding lists.
                    playerRecyclerViewLv.setVisibility(View.GONE);
                    playerUnfold.setImageResource(R.mipmap.icon_unfold);
                    playerUnfoldTxt.setText("展开");
                    playerClick = false;
                } else {
                    playerRecyclerViewLv.setVisibility(View.VISIBLE);
                    playerUnfold.setImageResource(R.mipmap.icon_fold);
                    playerUnfoldTxt.setText("收起");
                    playerClick = true;
                }
                break;
            // Applies the same toggle as the player case, but to the opponent wrapper, icon, label
            // and flag.
            case R.id.opponent_lv:
                if (opponentClick) {
                    oppoRecyclerViewLv.setVisibility(View.GONE);
                    opponentUnfold.setImageResource(R.mipmap.icon_unfold);
                    opponentUnfoldTxt.setText("展开");
                    opponentClick = false;
                } else {
                    oppoRecyclerViewLv.setVisibility(View.VISIBLE);
                    opponentUnfold.setImageResource(R.mipmap.icon_fold);
                    opponentUnfoldTxt.setText("收起");
                    opponentClick = true;
                }
                break;
        }
    }

    /**
     * 项目重点选手详情
     */
    private void selectProjectKeyDetailClient() {
        // The observable is composed with the activity's bindRecycler before subscribing. Results
        // reach the listener through BaseSubscriber, which also receives this activity.
        HttpManager.getInstance().selectProjectKeyDetail(getIntent().getStringExtra("id"))
                .compose(this.<ProjectPersonMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectPersonMode>() {
                    @Override
                    public void onNext(ProjectPersonMode projectPersonMode) {
                        loadingFinished();
                        // Rank codes 0 to 3 map to grades A to D, so "2" gives C. Any other value,
                        // including null, leaves gradeTxt as it was.
                        String ranks = projectPersonMode.getRank();
                        if ("0".equals(ranks)) {
                            gradeTxt.setText("A");
                        } else if ("1".equals(ranks)) {
                            gradeTxt.setText("B");
                        } else if ("2".equals(ranks)) {
                            gradeTxt.setText("C");
                        } else if ("3".equals(ranks)) {
                            gradeTxt.setText("D");
                        }
                        coachTxt.setText(projectPersonMode.getCoach());
                        probabilityTxt.setText(projectPersonMode.getChampionProb());
                        analyzeTxt.setText(projectPersonMode.getStrengthAnalyze());
                        // addAll appends rather than replaces. The lists start empty from
                        // initStartData, so after the first response they hold exactly the
                        // received players and groups.
                        projectPersonList.addAll(projectPersonMode.getPersonList());
                        mPlayerAdapter.notifyDataSetChanged();
                        projectOpponentList.addAll(projectPersonMode.getProjectGroupList());
                        mOpponentAdapter.notifyDataSetChanged();
                    }
                }, this));
    }
}
