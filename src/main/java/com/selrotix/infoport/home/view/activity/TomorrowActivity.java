/*
 * Shows tomorrow's game groups and lets the user book, or cancel a booking for, each group.
 * initView sets up the toolbar, an adapter over tomorrowDatas and two callbacks, then requests the
 * list. The list reply appends the groups, sets the adapter's date header and shows either the
 * list or the empty image. A row tap opens RealtimeDetailActivity with that game's id. The booking
 * button calls myAppoint, and its reply writes the returned status into that row, shows a short
 * dialog and refreshes the adapter.
 */
package com.selrotix.infoport.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.model.TomorrowMode;
import com.selrotix.infoport.home.view.adapter.TomorrowAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;

import java.util.ArrayList;

/**
 * @function 明日看点
 */
public class TomorrowActivity extends HttpToolBarActivity {

    @BindView(R.id.realtime_recycle)
    RecyclerView realtimeRecycle;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * The adapter holds this same list instance, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TomorrowMode.GameGroupListsBean> tomorrowDatas;
    private TomorrowAdapter tomorrowAdapter;
    /**
     * Points to the most recently created dialog, since each booking reply creates a new one.
     */
    private ReminderDialog reDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("明日看点");

        tomorrowDatas = new ArrayList<>();
        tomorrowAdapter = new TomorrowAdapter(tomorrowDatas, this);
        realtimeRecycle.setLayoutManager(new LinearLayoutManager(this));
        realtimeRecycle.setAdapter(tomorrowAdapter);
        tomorrowAdapter.setOnItemClickListener(new TomorrowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(TomorrowActivity.this,RealtimeDetailActivity.class);
                // The game id is read from tomorrowDatas at the tapped position.
                intent.putExtra("id",tomorrowDatas.get(position).getGameManageId());
                startActivity(intent);
            }
        });
        tomorrowAdapter.setTomorrowClick(new TomorrowAdapter.TomorrowListener() {
            @Override
            public void TomClick(int position) {
                // A quick repeat tap, within 1000 ms according to AppUtil, is ignored so one press
                // sends a single booking request.
                if (AppUtil.isFastDoubleClick(1000)){
                    return;
                }
                // The position is passed along, so the reply updates the row that was tapped.
                myAppointClient(tomorrowDatas.get(position).getGameManageId(), position);
            }
        });
        tomorrowActionListClient();
    }

    /**
     * 明日看点列表
     */
    private void tomorrowActionListClient() {
        HttpManager.getInstance()
                .tomorrowActionList(AppUtil.getUserId(this))
                .compose(this.<TomorrowMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<TomorrowMode>() {
                    @Override
                    public void onNext(TomorrowMode tomorrowMode) {
                        loadingFinished();
                        // gameDate must contain a space, or the [1] index throws. For "A B", the
                        // header becomes subDatetxt("A") followed by "B" with no separator.
                        tomorrowAdapter.setTitle(AppUtil.subDatetxt(tomorrowMode.getGameDate().split("\\ ")[0]) + tomorrowMode.getGameDate().split("\\ ")[1]);
                        // The groups are appended rather than replacing the list, so the list
                        // starts empty only because this request is sent once, from initView.
                        tomorrowDatas.addAll(tomorrowMode.getGameGroupLists());

                        // The size is checked after the append, so an empty reply shows the empty
                        // image instead of the list.
                        if (tomorrowDatas.size() == 0){
                            realtimeRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else {
                            empty.setVisibility(View.GONE);
                            realtimeRecycle.setVisibility(View.VISIBLE);
                        }
                        tomorrowAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    /**
     * 预约功能
     *
     * @param gameManageId
     * @param position
     */
    private void myAppointClient(String gameManageId, final int position) {
        HttpManager.getInstance()
                .myAppoint(gameManageId, AppUtil.getUserId(this))
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode subscribesMode) {
                        loadingFinished();
                        // The row keeps the server's status, so the adapter redraws the button in
                        // its new state. Status "0" is shown to the user as a cancelled booking.
                        tomorrowDatas.get(position).setAppiontStatus(subscribesMode.getStatus());
                        reDialog = ReminderDialog.createDialog(TomorrowActivity.this);
                        // This local copy lets the delayed task dismiss the dialog from this
                        // reply, even if a later reply has pointed reDialog at a new one.
                        final ReminderDialog shown = reDialog;
                        if ("0".equals(subscribesMode.getStatus())) {
                            reDialog.setTitile("成功取消预约!");
                        } else {
                            reDialog.setTitile("预约成功!");
                        }
                        // Dismisses this reply's dialog after 1100 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);
                        // Refreshes the rows, so the updated booking status is drawn.
                        tomorrowAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tomorrow;
    }
}
