/*
 * Shows the athlete list passed from the grade detail screen, with the address and name columns
 * sized to their longest entries. initView copies the "athleteDatas" extra, sets the toolbar title
 * from the "title" extra, measures the longest address with boundsView's paint and the longest
 * name with name's paint, then passes both pixel widths to GradeCollectDetailBigAdapter. Each
 * width is the measured text width plus 100, raised to at least 300.
 */
package com.selrotix.infoport.home.view.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.RealDetailMode;
import com.selrotix.infoport.home.view.adapter.GradeCollectDetailBigAdapter;

import java.util.ArrayList;

public class GradeCollectDetailBigActivity extends HttpActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.realtime_recycle)
    RecyclerView realtimeRecycle;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.bounds)
    TextView boundsView;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    private int addressWidth;
    private ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    /**
     * Width derived from the longest address.
     */
    private int boundsWidth;
    /**
     * Width derived from the longest name.
     */
    private int sportWidth;

    @Override
    protected void initView() {
        athleteDatas = new ArrayList<>();
        // The extra must be present: addAll on a null collection throws NullPointerException.
        athleteDatas.addAll((ArrayList<RealDetailMode.MarkInfoListBean>)getIntent().getSerializableExtra("athleteDatas"));
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        int maxLength = 0;
        //找到成绩集合中第几位的位置长度最长
        String longestAddress = "";
        // Picks by character count, not measured pixels, and a later entry wins only when strictly
        // longer; rows with null or empty addresses are skipped.
        for (int i = 0; i < athleteDatas.size(); i++) {
            if(!TextUtils.isEmpty(athleteDatas.get(i).getAddress())) {
                if (athleteDatas.get(i).getAddress().length() > maxLength) {
                    maxLength = athleteDatas.get(i).getAddress().length();
                    longestAddress = athleteDatas.get(i).getAddress();
                }
            }
        }
        Rect bounds = new Rect();
        // Measured with boundsView's paint, so that view's text size decides the column width.
        boundsView.getPaint().getTextBounds(longestAddress, 0, longestAddress.length(), bounds);
        // Example: a longest address measuring 250 px gives 350; one measuring 150 px gives 250,
        // which the floor lifts to 300.
        boundsWidth = bounds.width() + 100;
        if (boundsWidth <= 300){
            boundsWidth = 300;
        }

        maxLength = 0;
        //找到成绩集合中最长的姓名
        String longestName = "";
        // Unlike the address loop, names are not checked for null or empty, so each row is
        // expected to have a name.
        for (int i = 0; i < athleteDatas.size(); i++) {
            if (athleteDatas.get(i).getName().length() > maxLength) {
                maxLength = athleteDatas.get(i).getName().length();
                longestName = athleteDatas.get(i).getName();
            }
        }

        Rect bound = new Rect();
        name.getPaint().getTextBounds(longestName, 0, longestName.length(), bound);
        sportWidth = bound.width() + 100;
        if (sportWidth <= 300){
            sportWidth = 300;
        }

        GradeCollectDetailBigAdapter gradeCollectDetailBigAdapter = new GradeCollectDetailBigAdapter(athleteDatas, boundsWidth,sportWidth,this);
        realtimeRecycle.setLayoutManager(new LinearLayoutManager(this));
        realtimeRecycle.setAdapter(gradeCollectDetailBigAdapter);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_detail_big;
    }


}
