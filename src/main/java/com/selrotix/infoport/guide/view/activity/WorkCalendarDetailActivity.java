/*
 * Shows one work-calendar entry. It reads the "content" and "id" extras that WorkCalendarActivity
 * puts on its intent, using the first as the toolbar title. It fetches the entry by that id and
 * fills the text views from the returned groupWork. The keys must stay in step with the list
 * screen, or the title and request get null.
 */
package com.selrotix.infoport.guide.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.WorkCalendarDetailModel;
import com.selrotix.infoport.http.HttpManager;

public class WorkCalendarDetailActivity extends HttpToolBarActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.flight)
    TextView flight;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.leader)
    TextView leader;
    @BindView(R.id.regimental)
    TextView regimental;
    @BindView(R.id.liaison)
    TextView liaison;
    @BindView(R.id.remark)
    TextView remark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_canlendar_detail;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is missing or was stored under another type,
        // so the values WorkCalendarActivity puts must be Strings.
        setToolBarTitle(getIntent().getStringExtra("content"));
        workCalendarByIdClient();
    }


    private void workCalendarByIdClient() {
        HttpManager.getInstance().workCalendarById(getIntent().getStringExtra("id")) .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<WorkCalendarDetailModel>(new HttpOnNextListener<WorkCalendarDetailModel>() {
                    @Override
                    public void onNext(WorkCalendarDetailModel mode) {
                        loadingFinished();
                        flight.setText(mode.getGroupWork().getFlight());
                        // Shows go-time first, then two spaces, then go-date; the list screen
                        // takes its date from the same goDate field, formatted differently.
                        time.setText(mode.getGroupWork().getGoTime()+"  "+mode.getGroupWork().getGoDate());
                        leader.setText(mode.getGroupWork().getLeaderName());
                        regimental.setText(mode.getGroupWork().getGroupName());
                        liaison.setText(mode.getGroupWork().getContactName());
                        remark.setText(mode.getGroupWork().getRemarks());
                    }
                }, this));
    }

}
