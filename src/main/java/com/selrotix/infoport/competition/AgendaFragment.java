/*
 * Shows a competition schedule as a RecyclerView list under a floating date header, filled from
 * one server request. initStartData creates the shared agendaList and AgendaAdapter, attaches
 * scroll, item-click and subscribe listeners, then starts the fetch. The fetch flattens each date
 * group's games into AgendaMode rows and switches between the list frame and the empty image.
 * Tapping a row opens one of two detail screens chosen by its state. The subscribe button sends a
 * booking request whose reply updates that row's state and shows a ReminderDialog that is
 * dismissed on a delay. Views are bound in onCreateView and released, together with any pending
 * dismissal, in onDestroyView.
 */
package com.selrotix.infoport.competition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.model.AgendaAllMode;
import com.selrotix.infoport.competition.model.AgendaMode;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailActivity;
import com.selrotix.infoport.home.view.adapter.AgendaAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;

import java.util.ArrayList;

/**
 * 赛事日程列表
 */

public class AgendaFragment extends HttpFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set to null again when the unbinder runs.
     */
    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.main_fl)
    FrameLayout mainFl;
    /**
     * Set in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    /**
     * The one list the adapter renders; rows are appended or edited in place, so
     * notifyDataSetChanged is enough to show changes.
     */
    private ArrayList<AgendaMode> agendaList;
    private AgendaAdapter agendaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agenda;
    }

    @Override
    protected void initView() {
        initStartData();
    }

    private void initStartData() {
        agendaList=new ArrayList<>();
        agendaAdapter = new AgendaAdapter(getActivity(),agendaList);
        rvStickyExample.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStickyExample.setAdapter(agendaAdapter);
        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Probes the row under the header's horizontal centre, 5 px below the list top;
                // that row's content description is the date label the header shows.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // The row just below the header's bottom edge decides whether the header is being
                // pushed up by the next section.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag text before the first '-' is parsed as an int and compared with the
                    // adapter's sticky constants.
                    int transViewStatus = Integer.parseInt(transInfoView.getTag().toString().split("\\-")[0]);
                    // Example: a 40 px header and a section row whose top is at 25 give dealtY
                    // -15, so the header moves up 15 px as if pushed by the next date.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();

                    if (transViewStatus == AgendaAdapter.HAS_STICKY_VIEW) {
                        // Once that row's top reaches 0 or less, the header returns to its resting
                        // position and the new label has taken over.
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == AgendaAdapter.NONE_STICKY_VIEW) {
                        // A row without a section start leaves the header unshifted.
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });
        agendaAdapter.setOnItemClickListener(new AgendaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent;
                // States "0", "1" and "2" open the real-time detail screen; every other state,
                // null included, opens the grade collection screen.
                if("0".equals(agendaList.get(position).getState())||"1".equals(agendaList.get(position).getState())||"2".equals(agendaList.get(position).getState())){
                    intent=new Intent(getActivity(), RealtimeDetailActivity.class);
                }else{
                    intent=new Intent(getActivity(), GradeCollectDetailActivity.class);
                }
                // Both detail screens receive the game id under the "id" key.
                intent.putExtra("id",agendaList.get(position).getId());
                startActivity(intent);
            }
        });
        agendaAdapter.setSubscribeClick(new AgendaAdapter.SubscribeListener() {
            @Override
            public void SubClick(int position) {
                // Taps that AppUtil.isFastDoubleClick(1000) reports are ignored, so one press does
                // not send the request twice.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                myAppointClient(agendaList.get(position).getId(),position);
            }
        });
        selectSortDetailClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the inflated layout and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; a second unbind on the same unbinder would throw.
        unbinder.unbind();
        // A pending dismiss would reach a dialog whose window is gone; the dialog closes here.
        handler.removeCallbacksAndMessages(null);
        if (reDialog != null) {
            reDialog.dismiss();
        }
    }

    /**
     * 项目赛事赛程信息
     */
    private void selectSortDetailClient() {
        // Sends the user id, the fixed value "1" and the project sort id from shared preferences,
        // which defaults to an empty string.
        HttpManager.getInstance().selectSortDetail(AppUtil.getUserId(getActivity()),"1",(String) SharedPreferencesUtils.get(getActivity(),"PROJECTSORTID",""))
                .compose(this.<AgendaAllMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AgendaAllMode>() {
                    @Override
                    public void onNext(AgendaAllMode mode) {
                        loadingFinished();
                        // Each date group adds one row per game, and all of those rows share the
                        // group's sticky label. The label is the first space-separated part of
                        // getGameDate after AppUtil.subDatetxt, followed by the second part.
                        for (int i = 0; i < mode.getGameListOne().size(); i++) {
                            for (int j=0;j<mode.getGameListOne().get(i).getGameList().size();j++){
                                AgendaMode agendaMode=new AgendaMode();
                                agendaMode.setSticky(AppUtil.subDatetxt(mode.getGameListOne().get(i).getGameDate().split("\\ ")[0])+" "+mode.getGameListOne().get(i).getGameDate().split("\\ ")[1]);
                                agendaMode.setId(mode.getGameListOne().get(i).getGameList().get(j).getGameManageId());
                                agendaMode.setTitle(mode.getGameListOne().get(i).getGameList().get(j).getContent());
                                agendaMode.setTime(AppUtil.subTime(mode.getGameListOne().get(i).getGameList().get(j).getStartDate()));
                                agendaMode.setAddress(mode.getGameListOne().get(i).getGameList().get(j).getVenueName());
                                agendaMode.setState(mode.getGameListOne().get(i).getGameList().get(j).getAppointStatus());
                                agendaList.add(agendaMode);
                            }
                        }
                        // No rows hides the list frame and shows the empty image; any rows do the
                        // opposite.
                        if(agendaList.size()==0){
                            mainFl.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else{
                            empty.setVisibility(View.GONE);
                            mainFl.setVisibility(View.VISIBLE);
                        }
                        agendaAdapter.notifyDataSetChanged();
                    }
                }, this));
    }
    /**
     * Holds the latest booking dialog so onDestroyView can dismiss it.
     */
    private ReminderDialog reDialog;
    /**
     * Bound to the looper of the thread that constructs the fragment; every delayed dismissal is
     * posted here and all of them are removed in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * 我的预约
     */
    private void myAppointClient(String gameManageId,final int position ) {
        HttpManager.getInstance().myAppoint(gameManageId,AppUtil.getUserId(getActivity()))
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode mode) {
                        loadingFinished();
                        // The server's status replaces the row's state, so the next tap routes by
                        // the new state, and notifyDataSetChanged below redraws the row.
                        agendaList.get(position).setState(mode.getStatus());
                        reDialog = ReminderDialog.createDialog(getActivity());
                        // Status "0" shows the cancellation message; any other status shows the
                        // booking success message.
                        if ("0".equals(mode.getStatus())){
                            reDialog.setTitile("成功取消预约!");
                        }else {
                            reDialog.setTitile("预约成功!");
                        }
                        // Closes the dialog made for this reply after 1100 ms.
                        final ReminderDialog shown = reDialog;
                        // The runnable captures the local copy, so a later reply that replaces
                        // reDialog does not cause this runnable to close the newer dialog.
                        handler.postDelayed(new Runnable() {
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
}
