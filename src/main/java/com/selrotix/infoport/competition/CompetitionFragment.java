/*
 * Shows two tabs: a three-column grid of sport projects the user can follow, and a dated agenda of
 * games the user can book, with a header pinned over the list. Each onResume sends two requests
 * that refill the lists in place and refresh the adapters. Taps on follow or book buttons are
 * throttled, then send a request whose reply updates the item's status and shows a reminder dialog
 * that a Handler closes later. onClick switches tabs with setHide plus visibility changes. When
 * the agenda tab is shown, the agenda reply reapplies that choice.
 */
package com.selrotix.infoport.competition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarFragment;
import com.selrotix.infoport.competition.model.AgendaMode;
import com.selrotix.infoport.competition.model.ComAgendaMode;
import com.selrotix.infoport.competition.view.activity.CompetitionDetailActivity;
import com.selrotix.infoport.competition.view.adapter.CompetitionListAdapter;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailActivity;
import com.selrotix.infoport.home.view.adapter.ComAgendaAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.vip.model.MyAttentionModel;

import java.util.ArrayList;

public class CompetitionFragment extends HttpToolBarFragment {
    @BindView(R.id.one_line)
    TextView oneLine;
    @BindView(R.id.one_txt)
    TextView oneTxt;
    @BindView(R.id.one_lv)
    LinearLayout oneLv;
    @BindView(R.id.two_line)
    TextView twoLine;
    @BindView(R.id.two_txt)
    TextView twoTxt;
    @BindView(R.id.two_lv)
    LinearLayout twoLv;
    @BindView(R.id.competition_recycle)
    RecyclerView competitionRecycle;
    @BindView(R.id.agenda_recycle)
    RecyclerView agendaRecycle;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.agenda_fv)
    FrameLayout agendaFv;
    @BindView(R.id.empty)
    ImageView empty;
    private ComAgendaAdapter agendaAdapter;
    private CompetitionListAdapter competitionListAdapter;
    /**
     * Flat agenda rows, one per game, each carrying its date group's header text; filled by
     * selectGameTimeClient.
     */
    private ArrayList<AgendaMode> agendaList;
    /**
     * Project items from the project-list reply, reused as the same instance across refreshes.
     */
    private ArrayList<MyAttentionModel.ListBean> sportList;
    /**
     * Holds only the most recent dialog; each delayed dismiss captures its own instance instead of
     * reading this field.
     */
    private ReminderDialog reDialog;
    /**
     * Created with the fragment, so delayed dismissals run on the thread that created the
     * fragment; onDestroyView removes anything pending.
     */
    private Handler handler = new Handler();
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
    }

    @Override
    protected void initView() {

        // The tab views are configured here. Which tab is shown first depends on the layout,
        // because setHide is not called until a tab is tapped.
        setToolBarTitle("参赛项目");

        initStartData();

    }


    /**
     * 初始化一些布局
     */
    private void initStartData() {
        //项目列表
        sportList = new ArrayList<>();
        competitionListAdapter = new CompetitionListAdapter(sportList, getActivity());
        // Three columns per row, so for example seven projects take three rows.
        competitionRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        competitionRecycle.setAdapter(competitionListAdapter);
        competitionListAdapter.setOnItemClickListener(new CompetitionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen receives the project id through shared preferences under
                // PROJECTSORTID rather than as an intent extra.
                SharedPreferencesUtils.put(getActivity(), "PROJECTSORTID", sportList.get(position).getId());
                Intent intent = new Intent(getActivity(), CompetitionDetailActivity.class);
                startActivity(intent);
            }
        });
        competitionListAdapter.setAttentionClick(new CompetitionListAdapter.AttentionListener() {
            @Override
            public void AttClick(int position) {
                // Taps within 1000 ms of the previous one are ignored, so one press sends at most
                // one follow or unfollow request.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // The position is captured now, and the reply later writes the new status to that
                // same index in sportList.
                attentProjectSortClient(sportList.get(position).getId(), position);

            }
        });

        //赛事议程
        agendaList = new ArrayList<>();
        agendaAdapter = new ComAgendaAdapter(getActivity(), agendaList);
        agendaRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        agendaRecycle.setAdapter(agendaAdapter);
        // Keeps the pinned header text in step with the topmost visible row and pushes the header
        // up as the next date group's first row reaches it.
        agendaRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The probe point is the header's horizontal center, 5 px from the list's top
                // edge. It picks the row under the header, whose content description holds that
                // row's date-group text.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // A second probe one pixel below the header's bottom finds the row that may be
                // about to push the header out.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    // tag 形如 "状态-...", 取第一段作为状态
                    int transViewStatus = Integer.parseInt(transInfoView.getTag().toString().split("\\-")[0]);
                    // The offset is negative while that row's top lies inside the header height.
                    // For example, with a 40 px header and a row top of 25, dealtY is -15 and the
                    // header slides up 15 px.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    // Only a row that starts a new date group pushes the header. A row top at or
                    // above zero, or a row without a header, resets the shift to 0.
                    if (transViewStatus == ComAgendaAdapter.HAS_STICKY_VIEW) {
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == ComAgendaAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });

        agendaAdapter.setOnItemClickListener(new ComAgendaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent;
                // States "0", "1" and "2" open the real-time screen, and any other state,
                // including null, opens the grade summary. The game id goes along as the "id"
                // extra.
                if ("0".equals(agendaList.get(position).getState()) || "1".equals(agendaList.get(position).getState()) || "2".equals(agendaList.get(position).getState())) {
                    intent = new Intent(getActivity(), RealtimeDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), GradeCollectDetailActivity.class);
                }
                intent.putExtra("id", agendaList.get(position).getId());
                startActivity(intent);
            }
        });


        agendaAdapter.setSubscribeClick(new ComAgendaAdapter.SubscribeListener() {
            @Override
            public void SubClick(int position) {
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // Throttled like the follow button, and the reply writes the new booking status
                // into this row's state.
                myAppointClient(agendaList.get(position).getId(), position);
            }
        });
    }


    /**
     * Also reached from the view binder's debounced listeners, and called directly by the agenda
     * reply with twoLv to refresh the agenda tab.
     */
    @OnClick({R.id.one_lv, R.id.two_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_lv:
                setHide(1);
                competitionRecycle.setVisibility(View.VISIBLE);
                agendaFv.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                break;
            case R.id.two_lv:
                setHide(2);
                // Switching tabs hides the project grid, and the agenda container or empty image
                // takes its place.
                competitionRecycle.setVisibility(View.GONE);
                // The choice between the list and the empty image is made from agendaList; an
                // agenda reply makes it again while this tab shows.
                if (agendaList.size() != 0) {
                    agendaFv.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                } else {
                    agendaFv.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * @param tab txt颜色变换
     */
    private void setHide(int tab) {
        // Both tabs are first reset to title_color with their lines hidden. A tab of 1 or 2 then
        // highlights one tab, and any other value leaves both plain.
        oneTxt.setTextColor(getResources().getColor(R.color.title_color));
        twoTxt.setTextColor(getResources().getColor(R.color.title_color));
        oneLine.setBackgroundResource(R.color.title_color);
        twoLine.setBackgroundResource(R.color.title_color);
        oneLine.setVisibility(View.GONE);
        twoLine.setVisibility(View.GONE);

        // Tab 1 is the project grid and tab 2 is the agenda. The visible underline of tab 2 is
        // what the agenda reply checks to decide whether it must refresh.
        if (tab == 1) {
            oneTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
            oneLine.setBackgroundResource(R.color.titlebar_color);
            oneLine.setVisibility(View.VISIBLE);
        } else if (tab == 2) {
            twoTxt.setTextColor(getResources().getColor(R.color.titlebar_color));
            twoLine.setBackgroundResource(R.color.titlebar_color);
            twoLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass inflates the view. The returned unbinder is kept so
        // that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so any code still running for this fragment
        // must not touch them.
        unbinder.unbind();
        // A pending dismiss would reach a dialog whose window is gone; the dialog closes here.
        handler.removeCallbacksAndMessages(null);
        if (reDialog != null) {
            reDialog.dismiss();
        }
    }


    /**
     * 查询项目列表
     */
    private void selectProjectSortClient() {
        // Runs on every onResume and replaces the whole project list with the server's current
        // list.
        HttpManager.getInstance().selectProjectSort(AppUtil.getUserId(getActivity()))
                .compose(this.<MyAttentionModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyAttentionModel>() {
                    @Override
                    public void onNext(MyAttentionModel model) {

                        loadingFinished();
                        if (sportList.size() != 0) {
                            sportList.clear();
                        }
                        // The list is refilled in place rather than replaced, so the instance
                        // handed to the adapter at setup stays the one being shown.
                        sportList.addAll(model.getList());
                        int size = sportList.size();
                        for (int i = 0; i < size; i++) {
                            // Every item starts folded ("0") after each refresh, whatever its
                            // state was before.
                            sportList.get(i).setUnfold("0");
                        }
                        competitionListAdapter.notifyDataSetChanged();
                    }
                }, this));
    }


    /**
     * 关注
     */
    private void attentProjectSortClient(String id, final int position) {
        HttpManager.getInstance().attentProjectSort(AppUtil.getUserId(getActivity()), id)
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode mode) {

                        loadingFinished();
                        // A new dialog is built for every reply, so two quick replies show two
                        // dialogs, each closed by its own delayed task.
                        reDialog = ReminderDialog.createDialog(getActivity());
                        // The server's status decides the new follow state. Status "0" means
                        // unfollowed, and any other value counts as followed.
                        sportList.get(position).setAttentStatus(mode.getStatus());
                        if ("0".equals(mode.getStatus())) {
                            reDialog.setTitile("成功取消关注!");
                        } else {
                            reDialog.setTitile("关注成功!");
                        }
                        // Each delayed task dismisses the dialog made for its own reply, 1100 ms
                        // later.
                        final ReminderDialog shown = reDialog;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);

                        competitionListAdapter.notifyDataSetChanged();
                    }
                }, this));
    }


    /**
     * 查询所有比赛时间
     */
    private void selectGameTimeClient() {
        HttpManager.getInstance().selectGameTime(AppUtil.getUserId(getActivity()))
                .compose(this.<ComAgendaMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ComAgendaMode>() {
                    @Override
                    public void onNext(ComAgendaMode mode) {

                        loadingFinished();
                        // The agenda is rebuilt from scratch on every reply, so rows never pile up
                        // across resumes.
                        if (agendaList.size() != 0) {
                            agendaList.clear();
                        }
                        int size = mode.getGameLists().size();
                        for (int i = 0; i < size; i++) {
                            // Nested loop flattening: for example, groups holding 2 and 3 games
                            // yield 5 rows, and every row in a group shares the same header text.
                            int gameCount = mode.getGameLists().get(i).getGameList().size();
                            for (int j = 0; j < gameCount; j++) {
                                AgendaMode agendaMode = new AgendaMode();
                                // The game date is split on a space: the first part goes through
                                // AppUtil.subDatetxt and the second part is appended unchanged. A
                                // date with no space makes index 1 fail.
                                agendaMode.setSticky(AppUtil.subDatetxt(mode.getGameLists().get(i).getGameDate().split("\\ ")[0]) + " " + mode.getGameLists().get(i).getGameDate().split("\\ ")[1]);
                                agendaMode.setId(mode.getGameLists().get(i).getGameList().get(j).getGameManageId());
                                agendaMode.setTitle(mode.getGameLists().get(i).getGameList().get(j).getContent());
                                agendaMode.setTime(AppUtil.subTime(mode.getGameLists().get(i).getGameList().get(j).getStartDate()));
                                agendaMode.setAddress(mode.getGameLists().get(i).getGameList().get(j).getVenueName());
                                // The booking status is stored as the row state, which also
                                // decides which detail screen a tap opens.
                                agendaMode.setState(mode.getGameLists().get(i).getGameList().get(j).getAppointStatus());
                                agendaList.add(agendaMode);
                            }
                        }
                        agendaAdapter.notifyDataSetChanged();
                        // Only when the agenda tab is active is its list-or-empty choice redone,
                        // so an empty-to-filled change shows at once.
                        if (twoLine.getVisibility() == View.VISIBLE) {
                            onClick(twoLv);
                        }
                    }
                }, this));
    }

    /**
     * 预约
     */
    private void myAppointClient(String id, final int position) {
        HttpManager.getInstance().myAppoint(id, AppUtil.getUserId(getActivity()))
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode mode) {

                        loadingFinished();
                        // Position comes from the tap, so the status lands on whatever row holds
                        // that index when the reply arrives.
                        agendaList.get(position).setState(mode.getStatus());
                        reDialog = ReminderDialog.createDialog(getActivity());
                        if ("0".equals(mode.getStatus())) {
                            // Status "0" means the booking was cancelled, and any other value
                            // means it was made.
                            reDialog.setTitile("成功取消预约!");
                        } else {
                            reDialog.setTitile("预约成功!");
                        }
                        final ReminderDialog shown = reDialog;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);
                        agendaAdapter.notifyDataSetChanged();
                    }
                }, this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both lists reload each time the fragment resumes, so follow and booking changes made on
        // the detail screens appear on return.
        selectProjectSortClient();
        selectGameTimeClient();
    }

}
