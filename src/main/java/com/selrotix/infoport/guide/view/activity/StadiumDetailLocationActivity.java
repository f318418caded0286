/*
 * Shows an AMap centred on the coordinates passed as "lat" and "lng" extras, with a draggable
 * marker there and the device's location dot enabled. The MapView receives the Activity's create,
 * resume, pause, save and destroy events, in step with the Activity, so the map follows its
 * lifecycle.
 */
package com.selrotix.infoport.guide.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.selrotix.infoport.R;

/**
 * 比赛场馆位置地图
 *
 */
public class StadiumDetailLocationActivity extends Activity {

    private MapView                 mapView;
    // 高德地图
    private AMap                    aMap;
    private LatLng                  latlng;
    private ImageView               back;
    private TextView                toolbar_title;

    private MarkerOptions           markerOption;
    Marker                          marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_location_detail);
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("定位");
        back = (ImageView) findViewById(R.id.toolbar_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both extras must be numeric strings; a missing or non-numeric value makes Double.valueOf
        // throw and the screen fails to open.
        latlng = new LatLng(Double.valueOf(getIntent().getStringExtra("lat")), Double.valueOf(getIntent().getStringExtra("lng")));

        // 初始化AMap对象
        if (aMap == null) {
            // aMap is null on every fresh onCreate, so the camera, location style and marker are
            // set up once per instance.
            aMap = mapView.getMap();
            // Centres the map on the venue at zoom level 12.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12));

            /**
             * 设置定位蓝点样式
             */
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // Sets the location dot's update interval to 2000 ms and enables the location layer on
            // the map.
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(0);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);//执行定位

            addMarkersToMap();
        }

    }

    private void addMarkersToMap() {
        // The marker uses the local ico_location icon at latlng and can be dragged by the user.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_location)).position(latlng).draggable(true).title("changchun");
        marker = aMap.addMarker(markerOption);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle event is passed to the MapView after the Activity's own handling, keeping
        // the map in step with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the Activity is destroyed.
        mapView.onDestroy();
    }
}
