/*
 * Shows one grade-collection record and lets the user open it enlarged. initView wires the back
 * and magnifier buttons, attaches an adapter over the athleteDatas list, then requests the record
 * by the "id" extra and the user id. The reply appends its mark entries to that list, refreshes
 * the adapter, and fills the toolbar title, date, title text and status from the first title
 * entry. The magnifier hands the title and the same list to GradeCollectDetailBigActivity, so
 * before the reply it sends a null title and an empty list.
 */
package com.selrotix.infoport.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.home.model.RealDetailMode;
import com.selrotix.infoport.home.view.adapter.GradeCollectDetailAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReservationStateView;

import java.util.ArrayList;

public class GradeCollectDetailActivity extends HttpToolBarActivity {

    /**
     * Same list object the adapter displays and the magnifier sends, so filling it in place and
     * notifying the adapter updates the screen.
     */
    private ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    private GradeCollectDetailAdapter gradeCollectDetailAdapter;

    @BindView(R.id.realtime_recycle)
    RecyclerView realtimeRecycle;
    @BindView(R.id.time)
    TextView time;//日期
    @BindView(R.id.title_text)
    TextView title_text;//标题
    @BindView(R.id.state)
    ReservationStateView state;//状态
    @BindView(R.id.magnify)
    LinearLayout magnify;//放大镜
    private String title;

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created before the adapter, which is given this list reference.
        athleteDatas = new ArrayList<>();
        gradeCollectDetailAdapter = new GradeCollectDetailAdapter(athleteDatas,this);
        realtimeRecycle.setLayoutManager(new LinearLayoutManager(this));
        realtimeRecycle.setAdapter(gradeCollectDetailAdapter);
        magnify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GradeCollectDetailActivity.this,GradeCollectDetailBigActivity.class);
                intent.putExtra("title",title);
                Bundle bundle = new Bundle();
                bundle.putSerializable("athleteDatas", athleteDatas);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Started last, once the adapter and the views the reply writes into are ready.
        nowActionInfoClient();
    }
    private void nowActionInfoClient() {
        HttpManager.getInstance().nowActionInfo(AppUtil.getUserId(this),getIntent().getStringExtra("id"))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<RealDetailMode>() {
                    @Override
                    public void onNext(RealDetailMode mode) {
                        loadingFinished();
                        // Appends rather than replaces; the request runs once per initView.
                        athleteDatas.addAll(mode.getMarkInfoList());
                        gradeCollectDetailAdapter.notifyDataSetChanged();
                        // Reads the first title entry, so the reply is expected to carry at least
                        // one.
                        title = mode.getTitlInfoList().get(0).getProjectName();
                        setToolBarTitle(title);
                        time.setText(AppUtil.subDateAndTimeTxt(mode.getTitlInfoList().get(0).getGameDate()));
                        title_text.setText(title);
                        // A status that is not an integer string throws inside parseInt; the catch
                        // logs it and leaves the state view as it was.
                        try {
                            state.setState(Integer.parseInt(mode.getTitlInfoList().get(0).getAppointStatus()));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }, this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_detail;
    }
}
