/*
 * Shows the user's appointments grouped by date under a header that stays at the top of the list,
 * and lets the user cancel or delete one. initView sets up the toolbar, then initStartData wires
 * the adapter and listeners over agendaList, then myAppointListClient fills that list from the
 * server by flattening date groups into rows that each carry their group label. Cancel and delete
 * clicks both call myAppointClient, which stores the returned status on the row, shows a short
 * dialog and removes the row when the status is "0". Every handler indexes into the same
 * agendaList that the adapter is built on.
 */
package com.selrotix.infoport.vip.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailActivity;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.vip.model.MySubscribeMode;
import com.selrotix.infoport.vip.model.MySubscribesMode;
import com.selrotix.infoport.vip.view.adapter.MysubAdapter;

import java.util.ArrayList;

/**
 * Description  我的预约
 */

public class MySubscribeActivity extends HttpToolBarActivity implements MysubAdapter.IonSlidingViewClickListener{

    @BindView(R.id.my_sub_recyclerView)
    RecyclerView mySubRecyclerView;
    private MysubAdapter mAdapter;

    //分组组名
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;

    /**
     * fl is shown while there are rows and the empty image otherwise; both are toggled after the
     * list loads and after every reply to a cancel or delete.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * Holds the dialog from the latest reply; each reply replaces it.
     */
    private ReminderDialog reDialog;
    /**
     * Flat list of rows, appended group by group and then game by game, so adapter positions index
     * straight into it.
     */
    private ArrayList<MySubscribeMode> agendaList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("我的预约");
        // initStartData must run before the request, because the reply appends to agendaList and
        // notifies mAdapter, and both are created there.
        initStartData();
        myAppointListClient();
    }
    private void initStartData() {
        agendaList = new ArrayList<>();
        mAdapter = new MysubAdapter(this, agendaList);

        mySubRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mySubRecyclerView.setAdapter(mAdapter);

            mySubRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The row under the header's horizontal middle, 5 px from the top, is the
                    // first visible row; its content description carries the group label copied
                    // into the header.
                    View stickyInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                    if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                        tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                    }
                    // The row just below the header's bottom edge decides how the header moves;
                    // its tag must begin with an integer before any "-", or parseInt throws.
                    View transInfo = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                    if (transInfo != null && transInfo.getTag() != null) {
                        int tag = Integer.parseInt(transInfo.getTag().toString().split("\\-")[0]);
                        int dealtY = transInfo.getTop() - tvStickyHeaderView.getMeasuredHeight();
                        // For tag 2 with top > 0 the header is shifted up by top minus its height,
                        // e.g. height 40 and top 30 give -10, so the incoming group pushes it out;
                        // tag 3, or top at or above 0, resets it to 0.
                        if (tag == 2) {
                            if (transInfo.getTop() > 0) {
                                tvStickyHeaderView.setTranslationY(dealtY);
                            } else {
                                tvStickyHeaderView.setTranslationY(0);
                            }
                        } else if (tag == 3) {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    }
                }
            });


        mAdapter.setOnItemClickListener(new MysubAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mAdapter.setSubscribeClick(new MysubAdapter.SubscribeListener() {
            @Override
            public void SubClick(int position) {
                // A click that AppUtil.isFastDoubleClick(1000) flags is dropped before any request
                // is sent.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // "1" marks the cancel path; it only changes the dialog text on a "0" reply.
                myAppointClient(agendaList.get(position).getId(), position, "1");
            }
        });


    }

    /**
     * 获取我的预约列表
     */
    private void myAppointListClient() {
        HttpManager.getInstance().
                myAppointList(AppUtil.getUserId(MySubscribeActivity.this))
                .compose(this.<MySubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MySubscribesMode>() {
                    @Override
                    public void onNext(MySubscribesMode mode) {
                        loadingFinished();

                        // Each game in each date group becomes one row whose label is
                        // AppUtil.subDatetxt of gameDate's first space-separated part, then a
                        // space, then its second part; gameDate must contain a space or index 1
                        // throws.
                        for (int i = 0; i < mode.getGameLists().size(); i++) {
                            for (int j = 0; j < mode.getGameLists().get(i).getGameList().size(); j++) {
                                MySubscribeMode mySubscribeMode = new MySubscribeMode();
                                mySubscribeMode.setSticky(AppUtil.subDatetxt(mode.getGameLists().get(i).getGameDate().split("\\ ")[0])
                                        + " " + mode.getGameLists().get(i).getGameDate().split("\\ ")[1]);
                                mySubscribeMode.setId(mode.getGameLists().get(i).getGameList().get(j).getGameManageId());
                                mySubscribeMode.setTitle(mode.getGameLists().get(i).getGameList().get(j).getContent());
                                mySubscribeMode.setTime(AppUtil.subTime(mode.getGameLists().get(i).getGameList().get(j).getStartDate()));
                                mySubscribeMode.setAddress(mode.getGameLists().get(i).getGameList().get(j).getVenueName());
                                mySubscribeMode.setState(mode.getGameLists().get(i).getGameList().get(j).getAppointStatus());
                                // Rows are appended without clearing agendaList first.
                                agendaList.add(mySubscribeMode);
                            }
                        }

                        // Shows the empty image when the server returned no games, otherwise the
                        // list.
                        if(agendaList.size()==0){
                            fl.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else{
                            empty.setVisibility(View.GONE);
                            fl.setVisibility(View.VISIBLE);
                        }
                        // A single notify after all rows are added redraws the whole list at once.
                        mAdapter.notifyDataSetChanged();
                    }
                }, this));
    }
        /**
     * 获取取消预约
     */
    private void myAppointClient(String gameManageId, final int position, final String cancel) {
        // The reply finds the row by its item: a removal in between shifts the positions.
        final MySubscribeMode item = agendaList.get(position);
        // Cancel and delete send the same request; only the cancel flag and the reply status
        // choose the dialog text and whether the row goes.
        HttpManager.getInstance().
                myAppoint(gameManageId, AppUtil.getUserId(MySubscribeActivity.this))
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode mode) {
                        loadingFinished();

                        // The returned status is stored on the row, which is removed only when
                        // the reply says the booking is cancelled ("0"); "1" means it is booked.
                        item.setState(mode.getStatus());
                        reDialog = ReminderDialog.createDialog(MySubscribeActivity.this);
                        final ReminderDialog shown = reDialog;
                        // Status "0" gives the cancel text when cancel is "1" and the delete text
                        // otherwise; any other status gives the booked text.
                        if ("0".equals(mode.getStatus())) {
                            if("1".equals(cancel)){
                                reDialog.setTitile("成功取消预约!");
                            }else {
                                reDialog.setTitile("删除成功!");
                            }
                        } else {
                            reDialog.setTitile("预约成功!");
                        }
                        // Closes this reply's dialog after 1100 ms, even when a later reply has
                        // replaced the reDialog field.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);

                        if ("0".equals(mode.getStatus())) {
                            mAdapter.removeData(agendaList.indexOf(item));
                        }

                        // Re-checked after each reply so removing the last row switches to the
                        // empty image.
                        if (agendaList.size() == 0) {
                            fl.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            fl.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    /**
     * States "0", "1" and "2" open RealtimeDetailActivity; any other state, null included, opens
     * GradeCollectDetailActivity, and the row id goes along as the "id" extra.
     */
    @Override
    public void onItemClick(View view, int position) {
        Log.i("", "点击项："+position);
        Intent intent;
        if("0".equals(agendaList.get(position).getState())||"1".equals(agendaList.get(position).getState())||"2".equals(agendaList.get(position).getState())){
            intent = new Intent(this, RealtimeDetailActivity.class);
        }else {
            intent = new Intent(this, GradeCollectDetailActivity.class);
        }
        intent.putExtra("id",agendaList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        Log.i("", "删除项："+position);
        if (AppUtil.isFastDoubleClick(1000)) {
            return;
        }
        // "2" marks the delete path, so a "0" reply shows the deletion message instead of the
        // cancel one.
        myAppointClient(agendaList.get(position).getId(),position,"2");
    }
}
