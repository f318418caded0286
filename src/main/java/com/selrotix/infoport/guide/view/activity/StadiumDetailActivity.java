/*
 * Shows one venue's detail, fetched by the "id" extra: its HTML body in a WebView, its title and
 * its creation date. Meanwhile a one-shot device location is requested. The toolbar's side image
 * opens RouteActivity with the device city and coordinates as the start and the venue's
 * coordinates as the destination. These values are read at click time from fields set by the two
 * asynchronous callbacks. Until those callbacks run, the coordinate extras are null and the city
 * is empty.
 */
package com.selrotix.infoport.guide.view.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.StadiumDetailModel;
import com.selrotix.infoport.http.HttpManager;

/**
 * 比赛场馆详情
 *
 */
public class StadiumDetailActivity extends HttpToolBarActivity implements AMapLocationListener {
    @BindView(R.id.infromation)
    WebView                         infromation;

    @BindView(R.id.sv)
    ScrollView                      sv;
    /**
     * Venue coordinates as strings, set only when the detail response arrives.
     */
    private String                  lng;
    private String                  lat;

    @BindView(R.id.title_txt)
    TextView                        titleTxt;
    @BindView(R.id.time)
    TextView                        time;

    /**
     * Start coordinates, set by onLocationChanged from the fix or from the fallback values.
     */
    private String                  startlng;
    private String                  startlat;

    /**
     * 定位
     */
    String                          locationText   = "";
    /**
     * Created in initLocation and released in onDestroy. The null check there covers a destroy
     * that comes before initView.
     */
    private AMapLocationClient      mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stadium_detail;
    }

    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "address" holds the venue name that StadiumActivity put in the intent.
        setToolBarTitle(getIntent().getStringExtra("address"));
        setSubImg(R.mipmap.ico_location_white);
        getSubImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are read when the image is tapped, so they carry whatever the location
                // and detail callbacks have stored by then.
                Intent intent = new Intent(StadiumDetailActivity.this, RouteActivity.class);
                intent.putExtra("address", locationText);
                intent.putExtra("startlng", startlng);
                intent.putExtra("startlat", startlat);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                startActivity(intent);
            }
        });

        initLocation();

        gameVenuesByIdClient();

    }

    /**
     * Requests a single high-accuracy fix. The listener is set before startLocation so the result
     * reaches onLocationChanged.
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(this);

        mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mLocationOption.setOnceLocation(true);
        // 获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is a successful fix: the city and coordinates come from it. Any other
            // code stores a fixed city and coordinates instead.
            if (amapLocation.getErrorCode() == 0) {
                locationText = amapLocation.getCity();
                startlng = String.valueOf(amapLocation.getLongitude());
                startlat = String.valueOf(amapLocation.getLatitude());
            } else {
                locationText = "杭州市";
                startlng = "120.1824300000";
                startlat = "30.2438400000";
            }
        } else {
            // A null location sets only the city and leaves startlng and startlat unchanged.
            locationText = "杭州市";
        }
    }

    private void gameVenuesByIdClient() {
        // Fetches the venue by the "id" extra. On reply it fills the WebView, title and date, and
        // stores the venue coordinates for the route button.
        HttpManager.getInstance().gameVenuesById(getIntent().getStringExtra("id")).compose(this.<StadiumDetailModel>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<StadiumDetailModel>() {
            @Override
            public void onNext(StadiumDetailModel model) {
                loadingFinished();
                infromation.setFocusable(false);
                // The detail HTML is loaded as it is (percent and hash signs included) and decoded
                // as UTF-8, so non-ASCII text renders correctly.
                infromation.loadDataWithBaseURL(null, model.getVenues().getDetail(), "text/html", "utf-8", null);
                titleTxt.setText(model.getVenues().getTitle());
                time.setText(model.getVenues().getCreateDate());
                // These values are needed by RouteActivity; a tap before the reply passes null.
                lng = model.getVenues().getLng();
                lat = model.getVenues().getLat();
            }
        }, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client created in initLocation.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

}
