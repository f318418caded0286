/*
 * Shows two points and the drive route between them. onCreate saves the state bundle, and initView
 * gives it to the MapView, places both markers and starts an asynchronous route search.
 * onDriveRouteSearched stores the first path and its taxi cost, and the route panel's click
 * handler reads them to open the step list. Every lifecycle call is forwarded to the MapView.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.utils.AMapUtil;
import com.selrotix.infoport.utils.ToastUtil;

/**
 * 路线: the start ("startlat"/"startlng", the device's position) and the venue ("lat"/"lng") on
 * the map, and the drive route between them: its time (length) and taxi cost. Tapping the route
 * opens its steps (DriveRouteDetailActivity).
 */
public class RouteActivity extends HttpToolBarActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.route_lv)
    LinearLayout routeLv;
    @BindView(R.id.firstline)
    TextView firstline;
    @BindView(R.id.secondline)
    TextView secondline;

    /**
     * Stays null until a route search succeeds. The click handler checks it, so a tap before then
     * does nothing.
     */
    private DrivePath drivePath;
    /**
     * The taxi cost in whole units, as text. It is set together with drivePath.
     */
    private String taxiCost;
    /**
     * Needed only during onCreate. It holds the bundle until initView passes it to the map.
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView, run by super.onCreate, hands it to the map.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(v -> finish());
        setToolBarTitle("路线");
        // The MapView gets onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        // StadiumDetailActivity sends null for a position that has not arrived yet.
        if (getIntent().getStringExtra("startlat") == null || getIntent().getStringExtra("lat") == null) {
            ToastUtil.show(this, "位置尚未获取，请稍后再试");
            finish();
            // finish() does not end this method, so the return keeps the code below from parsing
            // null extras.
            return;
        }
        LatLonPoint start = point("startlat", "startlng");
        LatLonPoint end = point("lat", "lng");
        AMap aMap = mapView.getMap();
        // Centres the camera on the destination at zoom level 12, not on the start.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(end.getLatitude(), end.getLongitude()), 12));
        // The start marker takes its title from the "address" extra, which may be null.
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_location))
                .position(new LatLng(start.getLatitude(), start.getLongitude())).title(getIntent().getStringExtra("address")));
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_location))
                .position(new LatLng(end.getLatitude(), end.getLongitude())).title("终点"));

        // The search runs asynchronously. Its result arrives in onDriveRouteSearched through the
        // listener set next.
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Default driving mode, with no waypoints, no avoid areas and an empty avoid-road string.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end),
                RouteSearch.DrivingDefault, null, null, ""));
        routeLv.setOnClickListener(v -> {
            if (drivePath != null) {
                Intent intent = new Intent(this, DriveRouteDetailActivity.class);
                // DrivePath is Parcelable, so it can travel as an extra. taxiCost goes along as a
                // string under "drive_result".
                intent.putExtra("drive_path", drivePath);
                intent.putExtra("drive_result", taxiCost);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets each lifecycle call right after the activity's, so its rendering
        // pauses, resumes, saves state and is released with the screen.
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private LatLonPoint point(String lat, String lng) {
        // Double.valueOf throws NumberFormatException on non-numeric text, and a
        // NullPointerException if the extra is missing.
        return new LatLonPoint(Double.valueOf(getIntent().getStringExtra(lat)), Double.valueOf(getIntent().getStringExtra(lng)));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // On failure, a toast shows the error code. drivePath stays null, so taps on the route
        // panel do nothing.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showerror(this, errorCode);
            return;
        }
        // Uses only the first path the search returns.
        drivePath = result.getPaths().get(0);
        // The cast truncates toward zero, so a cost of 23.8 becomes "23".
        taxiCost = String.valueOf((int) result.getTaxiCost());
        // The duration in seconds and the distance in metres are cast to int, then AMapUtil
        // formats them for display.
        firstline.setText(AMapUtil.getFriendlyTime((int) drivePath.getDuration()) + "(" + AMapUtil.getFriendlyLength((int) drivePath.getDistance()) + ")");
        secondline.setText("打车约" + taxiCost + "元");
    }
}
