/*
 * Shows a driving route passed in by the launching intent: its total time and length on the first
 * line, a fare string from a second extra on the second line, and a list of the route's steps.
 * onCreate must call getIntentData before init, because init and configureListView read mDrivePath
 * and only getIntentData sets it. getIntentData also logs every traffic segment of every step.
 */
package com.selrotix.infoport.guide.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.TMC;
import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.view.adapter.DriveSegmentListAdapter;
import com.selrotix.infoport.utils.AMapUtil;

import java.util.List;

/**
 * 驾车路线详情界面
 */
public class DriveRouteDetailActivity extends Activity {

    /**
     * This is the parcelable route from the "drive_path" extra. getIntentData sets it once, and
     * init and configureListView read it.
     */
    private DrivePath mDrivePath;
    private ListView mDriveSegmentList;
    private TextView mTitle, mTitleDriveRoute, mDesDriveRoute;
    private DriveSegmentListAdapter mDriveSegmentListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        getIntentData();
        init();

    }

    private void init() {
        mTitle = (TextView) findViewById(R.id.title_center);
        mTitleDriveRoute = (TextView) findViewById(R.id.firstline);
        mDesDriveRoute = (TextView) findViewById(R.id.secondline);
        mTitle.setText("驾车路线详情");
        // Duration and distance are narrowed to int before AMapUtil formats them, and the length
        // goes in parentheses after the time.
        String dirveDes = AMapUtil.getFriendlyTime((int) mDrivePath.getDuration()) + "("+ AMapUtil.getFriendlyLength((int)mDrivePath.getDistance())+")";
        mTitleDriveRoute.setText(dirveDes);
        Intent intent=getIntent();
        String drive = intent.getStringExtra("drive_result");
        // The "drive_result" extra sits between a fixed prefix and suffix; if the extra is absent,
        // string concatenation puts the text "null" there.
        mDesDriveRoute.setText("打车约"+drive+"元");
        mDesDriveRoute.setVisibility(View.VISIBLE);
        configureListView();
    }

    private void configureListView() {
        mDriveSegmentList = (ListView) findViewById(R.id.bus_segment_list);
        // The adapter receives the application context and the path's step list.
        mDriveSegmentListAdapter = new DriveSegmentListAdapter(getApplicationContext(),mDrivePath.getSteps());
        mDriveSegmentList.setAdapter(mDriveSegmentListAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mDrivePath = intent.getParcelableExtra("drive_path");
        // Walks every step and each of its TMC entries, logging the point count, status, distance
        // and points under the tag "MY".
        for (int i = 0; i <mDrivePath.getSteps().size() ; i++) {
            List<TMC> tmcs = mDrivePath.getSteps().get(i).getTMCs();
            for (int j = 0; j <tmcs.size() ; j++) {
                Log.i("MY",tmcs.get(j).getPolyline().size()+""+tmcs.get(j).getStatus()+tmcs.get(j).getDistance()+tmcs.get(j).getPolyline().toString());
            }
        }

    }
    /**
     * It is public and takes a single View, which is the signature Android needs for a layout's
     * android:onClick handler.
     */
    public void onBackClick(View view){
        finish();
    }

}
