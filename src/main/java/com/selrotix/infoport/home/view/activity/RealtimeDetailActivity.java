/*
 * Shows one live entry's detail: its title, time, booking state and a list of athlete marks,
 * fetched by the id passed in the starting intent. initView sets up the adapter over athleteDatas
 * and the magnify button, then requests the detail. The reply fills the list and the header from
 * the first title entry. The magnify button forwards the title and the same list to
 * RealtimeDetailBigActivity, so it only carries data after a reply has arrived.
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
import com.selrotix.infoport.home.view.adapter.RealtimeDetailAdapter;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReservationStateView;

import java.util.ArrayList;

public class RealtimeDetailActivity extends HttpToolBarActivity {


    /**
     * Passed both to the adapter and, through putSerializable, to the enlarged view, which is why
     * it is typed as ArrayList.
     */
    private ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    private RealtimeDetailAdapter realtimeDetailAdapter;
    @BindView(R.id.magnify)
    LinearLayout magnify;
    /**
     * Set from the reply; it is null until then, and null is what the magnify button forwards if
     * pressed early.
     */
    private String title;
    @BindView(R.id.realtime_recycle)
    RecyclerView realtimeRecycle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.state)
    ReservationStateView state;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_detail;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        athleteDatas = new ArrayList<>();
        realtimeDetailAdapter = new RealtimeDetailAdapter(athleteDatas, this);
        realtimeRecycle.setLayoutManager(new LinearLayoutManager(this));
        realtimeRecycle.setAdapter(realtimeDetailAdapter);
        magnify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RealtimeDetailActivity.this, RealtimeDetailBigActivity.class);
                intent.putExtra("title", title);
                Bundle bundle = new Bundle();
                bundle.putSerializable("athleteDatas", athleteDatas);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        nowActionInfoClient();
    }

    private void nowActionInfoClient() {
        // Reads the id extra that the list screen puts in the intent, and sends the user id along
        // with it.
        HttpManager.getInstance().nowActionInfo(AppUtil.getUserId(this), getIntent().getStringExtra("id"))
                .compose(this.<RealDetailMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<RealDetailMode>() {
                    @Override
                    public void onNext(RealDetailMode realDetailMode) {
                        loadingFinished();
                        athleteDatas.addAll(realDetailMode.getMarkInfoList());
                        realtimeDetailAdapter.notifyDataSetChanged();
                        // The header fields all come from the first entry of getTitlInfoList.
                        title = realDetailMode.getTitlInfoList().get(0).getProjectName();
                        setToolBarTitle(title);
                        time.setText(AppUtil.subDateAndTimeTxt(realDetailMode.getTitlInfoList().get(0).getGameDate()));
                        title_text.setText(title);
                        // parseInt is wrapped so a missing or non-numeric status leaves the state
                        // view as it was, while the list, title and time set above stay in place.
                        try {
                            state.setState(Integer.parseInt(realDetailMode.getTitlInfoList().get(0).getAppointStatus()));
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }, this));
    }

}
