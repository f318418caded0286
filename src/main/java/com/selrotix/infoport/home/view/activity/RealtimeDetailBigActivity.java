/*
 * Shows an enlarged list of athlete entries passed in through the intent, with two columns wide
 * enough for the longest address and the longest name. initView copies the list and picks the
 * longest non-empty address and the longest name by character count. It measures each with
 * boundsView's paint, adds 100 pixels and raises any result below 300 to 300. It then gives the
 * list and both widths to the adapter. The back button finishes the activity.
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
import com.selrotix.infoport.home.view.adapter.RealtimeDetailBigAdapter;

import java.util.ArrayList;

/**
 * @function 实时看点放大详情
 */
public class RealtimeDetailBigActivity extends HttpActivity{

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.realtime_recycle)
    RecyclerView realtimeRecycle;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.bounds)
    TextView boundsView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * This is a copy of the intent's list, and the adapter renders rows from it.
     */
    private ArrayList<RealDetailMode.MarkInfoListBean> athleteDatas;
    /**
     * Column width in pixels taken from the measured text, never below 300.
     */
    private int addressWidth;
    private int sportWidth;

    @Override
    protected void initView() {
        athleteDatas = new ArrayList<>();
        // The caller must put an ArrayList under "athleteDatas", because a missing extra makes
        // addAll throw.
        athleteDatas.addAll((ArrayList<RealDetailMode.MarkInfoListBean>)getIntent().getSerializableExtra("athleteDatas"));
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        int length = 0;
        String longestAddress = "";
        // The longest address is chosen by character count, not by drawn width, and on a tie the
        // first one wins. An empty list leaves longestAddress as "", which measures 0 wide and
        // ends at the 300 minimum.
        for (int i = 0; i < athleteDatas.size(); i++){
            if (!TextUtils.isEmpty(athleteDatas.get(i).getAddress())) {
                if ((athleteDatas.get(i).getAddress().length()) > length) {
                    length = athleteDatas.get(i).getAddress().length();
                    longestAddress = athleteDatas.get(i).getAddress();
                }
            }
        }
        //获得文本字符串高度和宽度
        Rect bounds = new Rect();
        boundsView.getPaint().getTextBounds(longestAddress, 0, longestAddress.length(), bounds);
        // Worked example: text 250 pixels wide gives 350, while 150 gives 250, which the check
        // below raises to 300.
        addressWidth = bounds.width() + 100;

        if (addressWidth <= 300) {
            addressWidth = 300;
        }

        int lengthName = 0;
        String name = "";
        for (int i = 0; i < athleteDatas.size(); i++){
            // Unlike the address loop, names are not checked for emptiness, so every entry needs a
            // non-null name.
            if ((athleteDatas.get(i).getName().length()) > lengthName) {
                lengthName = athleteDatas.get(i).getName().length();
                name = athleteDatas.get(i).getName();
            }
        }
        //获得文本字符串高度和宽度
        Rect boundsName = new Rect();
        boundsView.getPaint().getTextBounds(name, 0, name.length(), boundsName);
        sportWidth = boundsName.width() + 100;

        if (sportWidth <= 300) {
            sportWidth = 300;
        }

        // The adapter receives both computed widths with the data, so the columns can line up
        // across rows.
        RealtimeDetailBigAdapter realtimeDetailAdapter = new RealtimeDetailBigAdapter(athleteDatas, addressWidth, sportWidth,this);
        realtimeRecycle.setLayoutManager(new LinearLayoutManager(this));
        realtimeRecycle.setAdapter(realtimeDetailAdapter);

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realtime_detail_big;
    }
}
