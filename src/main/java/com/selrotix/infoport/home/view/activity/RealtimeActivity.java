/*
 * Lists live competition entries for the current user and lets each be booked or unbooked.
 * initView builds the adapter over realtimeDatas and requests the list. The reply fills that list,
 * sets the adapter's header from the first group's date, and swaps the recycler view for the empty
 * image when nothing came back. A tap on an entry opens one of two detail screens based on its
 * appointment status. The subscribe button calls myAppointClient, whose reply writes the new
 * status back into the same entry and shows a short-lived dialog.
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
import com.selrotix.infoport.home.model.RealtimeMode;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.view.adapter.RealtimeAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;

import java.util.ArrayList;

public class RealtimeActivity extends HttpToolBarActivity {

    /**
     * Shared with the adapter, so entries are changed in place and adapter positions index
     * straight into it.
     */
    private ArrayList<RealtimeMode.GameListsBean.GameListBean> realtimeDatas;
    private RealtimeAdapter realtimeAdapter;
    @BindView(R.id.realtime_recycle)
    RecyclerView realtimeRecycle;
    @BindView(R.id.empty)
    ImageView empty;
    private ReminderDialog reDialog;
    private String date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realtime;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("实时赛况");
        realtimeDatas = new ArrayList<>();
        realtimeAdapter = new RealtimeAdapter(realtimeDatas,this);
        realtimeRecycle.setLayoutManager(new LinearLayoutManager(this));
        realtimeRecycle.setAdapter(realtimeAdapter);
        realtimeAdapter.setOnItemClickListener(new RealtimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // Statuses 0, 1 and 2 go to RealtimeDetailActivity, and any other value, null
                // included, goes to GradeCollectDetailActivity; calling equals on the literal
                // keeps a null status from throwing.
                if("0".equals(realtimeDatas.get(position).getAppointStatus())||"1".equals(realtimeDatas.get(position).getAppointStatus())||"2".equals(realtimeDatas.get(position).getAppointStatus()))
                {
                    intent = new Intent(RealtimeActivity.this, RealtimeDetailActivity.class);
                }else{
                    
                   intent = new Intent(RealtimeActivity.this, GradeCollectDetailActivity.class);
                    
                    
                }
                
               
                intent.putExtra("id", realtimeDatas.get(position).getGameManageId());
                startActivity(intent);
            }
        });
        realtimeAdapter.setSubscribeClick(new RealtimeAdapter.SubscribeListener() {
            @Override
            public void SubClick(int position) {
                // Returns early when AppUtil.isFastDoubleClick(1000) is true, so no request is
                // sent for that tap.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                myAppointClient(realtimeDatas.get(position).getGameManageId(), position);

            }
        });
        nowActionListClient();
    }

    private void nowActionListClient() {
        HttpManager.getInstance().nowActionList(AppUtil.getUserId(this))
                .compose(this.<RealtimeMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<RealtimeMode>() {
                    @Override
                    public void onNext(RealtimeMode realtimeMode) {
                        loadingFinished();
                        // The date string is split on a single space; the first part goes through
                        // AppUtil.subDatetxt and the second is appended after two spaces, so a
                        // value of the form "D T" becomes the formatted D, two spaces, then T.
                        realtimeAdapter.setTitle(AppUtil.subDatetxt(realtimeMode.getGameLists().get(0).getGameDate().split("\\ ")[0])+"  "+realtimeMode.getGameLists().get(0).getGameDate().split("\\ ")[1]);
                        // Only the first group's entries are shown, appended to whatever the list
                        // already holds.
                        realtimeDatas.addAll(realtimeMode.getGameLists().get(0).getGameList());
                        // Visibility is chosen after the append, so the empty image shows only
                        // when the list as a whole is empty.
                        if(realtimeDatas.size() == 0){
                            realtimeRecycle.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else{
                            empty.setVisibility(View.GONE);
                            realtimeRecycle.setVisibility(View.VISIBLE);
                        }
                        realtimeAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    //我的预约
    private void myAppointClient(String id, final int position) {
        HttpManager.getInstance().myAppoint(id, AppUtil.getUserId(this))
                .compose(this.<SubscribesMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
                    @Override
                    public void onNext(SubscribesMode subscribesMode) {
                        loadingFinished();
                        // The reply's status is stored on the tapped entry, so the adapter redraws
                        // it and the next tap routes it by the new value.
                        realtimeDatas.get(position).setAppointStatus(subscribesMode.getStatus());
                        reDialog = ReminderDialog.createDialog(RealtimeActivity.this);
                        // The dialog is captured in a final local so the delayed dismiss closes
                        // this one even if reDialog is replaced by a later tap.
                        final ReminderDialog shown = reDialog;
                        if ("0".equals(subscribesMode.getStatus())) {
                            reDialog.setTitile("成功取消预约!");
                        } else {
                            reDialog.setTitile("预约成功!");
                        }
                        // The dialog is dismissed about 1100 ms later by a posted Runnable.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        }, 1100);
                        realtimeAdapter.notifyDataSetChanged();

                    }
                }, this));
    }

}
