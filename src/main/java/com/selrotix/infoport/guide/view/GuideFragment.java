/*
 * Shows the guide screen: the current weather for one city, plus entries that open the guide's
 * other screens. When the view is set up, it starts a one-shot location request and asks the
 * weather service about the city shown. A location fix, or an address returned by a started
 * activity, replaces the shown city and triggers a fresh request. HTTP replies are forwarded as
 * messages to a Handler, which fills the weather views only while the view exists and the reply's
 * city still matches. onDestroyView unbinds the views and destroys the location client.
 */
package com.selrotix.infoport.guide.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarFragment;
import com.selrotix.infoport.guide.model.WeatherModel;
import com.selrotix.infoport.guide.view.activity.AddressBookActivity;
import com.selrotix.infoport.guide.view.activity.JudgeBookActivity;
import com.selrotix.infoport.guide.view.activity.LocationActivity;
import com.selrotix.infoport.guide.view.activity.MediaBookActivity;
import com.selrotix.infoport.guide.view.activity.OfficialInfoActivity;
import com.selrotix.infoport.guide.view.activity.StadiumActivity;
import com.selrotix.infoport.guide.view.activity.TransGuideActivity;
import com.selrotix.infoport.guide.view.activity.WeatherFutureActivity;
import com.selrotix.infoport.guide.view.activity.WorkCalendarActivity;
import com.selrotix.infoport.utils.HttpCallbackListener;
import com.selrotix.infoport.utils.HttpUtil;
import com.selrotix.infoport.utils.WeatherDataUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The fragment receives location fixes as the AMap listener registered in initLocation.
 */
public class GuideFragment extends HttpToolBarFragment implements AMapLocationListener {
    /**
     * These fields are filled by GuideFragment$$ViewBinder during onCreateView and nulled on
     * unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.weather_tmp)
    TextView weatherTmp;
    @BindView(R.id.weather_cond)
    TextView weatherCond;
    @BindView(R.id.weather_date)
    TextView weatherDate;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_lv)
    LinearLayout addressLv;
    @BindView(R.id.official_info_lv)
    LinearLayout officialInfoLv;
    @BindView(R.id.working_calendar_lv)
    LinearLayout workingCalendarLv;
    @BindView(R.id.address_book_lv)
    LinearLayout addressBookLv;
    @BindView(R.id.judge_lv)
    LinearLayout judgeLv;
    @BindView(R.id.media_lv)
    LinearLayout mediaLv;
    @BindView(R.id.stadium_lv)
    LinearLayout stadiumLv;
    @BindView(R.id.tianjin_traffic_lv)
    LinearLayout tianjinTrafficLv;

    /**
     * initLocation creates this client. destroyLocation releases it and sets it back to null,
     * which lets destroyLocation skip a client that was never created.
     */
    private AMapLocationClient mlocationClient = null;; /**高德定位客户端**/
    private AMapLocationClientOption mLocationOption = null; /**高德定位客户端设置**/
    @BindView(R.id.text_cur)
    TextView textCur;
    /**
     * Set in onCreateView and used by onDestroyView to undo the binding.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that GuideFragment$$ViewBinder requires, or binding
        // throws.
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView() {
        setToolBarTitle("团部指南");
        // The location fix arrives asynchronously. The request just below uses the address view's
        // current text, before any fix has come in. onLocationChanged sends a second request once
        // the city is known; a reply is shown only while its city is still the address shown.
        initLocation();
        /**初始化获取天气数据**/
        requestWeather(address.getText().toString());
    }

    @OnClick({R.id.weather_lv, R.id.address_lv, R.id.official_info_lv, R.id.working_calendar_lv, R.id.address_book_lv, R.id.judge_lv, R.id.media_lv, R.id.stadium_lv, R.id.tianjin_traffic_lv, R.id.btn_stadium, R.id.btn_media, R.id.btn_traffic})
    public void onClick(View view) {
        // Some ids share a branch, because a list row and its button open the same screen. Only
        // weather_lv and address_lv wait for a result, and both use request code 1. An id not
        // listed here does nothing.
        switch (view.getId()) {
            case R.id.weather_lv:
                Intent intent = new Intent(getActivity(), WeatherFutureActivity.class);
                // The forecast screen receives the city currently shown, not necessarily the last
                // located one.
                intent.putExtra("address", address.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.address_lv:
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 1);
                break;
            case R.id.official_info_lv://信息公示
                startActivity(new Intent(getActivity(), OfficialInfoActivity.class));
                break;
            case R.id.working_calendar_lv://值班值日
                startActivity(new Intent(getActivity(), WorkCalendarActivity.class));
                break;
            case R.id.address_book_lv://通讯录
                startActivity(new Intent(getActivity(), AddressBookActivity.class));
                break;
            case R.id.judge_lv://评判要素
                startActivity(new Intent(getActivity(), JudgeBookActivity.class));
                break;
            case R.id.media_lv://媒体指南
            case R.id.btn_media:
                startActivity(new Intent(getActivity(), MediaBookActivity.class));
                break;
            case R.id.stadium_lv://场馆指南
            case R.id.btn_stadium:
                startActivity(new Intent(getActivity(), StadiumActivity.class));
                break;
            case R.id.tianjin_traffic_lv://交通指南
            case R.id.btn_traffic:
                startActivity(new Intent(getActivity(), TransGuideActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is made on the view the superclass returns, and the unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 根据传来的地址采集天气数据
     */
    private void requestWeather(String city){
        // The variable starts as the raw city so there is still a value if encoding fails. The
        // Java platform always supports UTF-8, so the catch is not expected to run. Encoding turns
        // a space into "+" and non-ASCII characters into percent-escaped bytes.
        String encodeAddress = city;
        try {
            encodeAddress = URLEncoder.encode(city, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The callback may run on a thread other than the handler's, so the reply is forwarded as
        // a message rather than applied to the views here.
        HttpUtil.sendHttpRequest(WeatherDataUtil.WEATHER_URL + "?city=" + encodeAddress + "&key=YOUR_HEWEATHER_KEY", new HttpCallbackListener() {
            @Override
            public void onFinish(String response) {
                //在这里根据返回内容执行具体的逻辑
                Message message = new Message();
                message.what = SHOW_RESPONSE;
                message.obj = response;
                // Tags the reply with the city it was requested for; the handler compares this tag
                // with the address view's text.
                message.getData().putString("city", city);
                handler.sendMessage(message);
            }

            // Failures are only printed, and the weather views keep their previous text.
            @Override
            public void onError(Exception e) {
                //在这里对异常情况进行处理
                System.out.println("访问失败");
            }
        });
    }

    /** 气象信息 **/
    private WeatherModel weatherModel;

    /**
     * The only message code the handler acts on.
     */
    public static final int SHOW_RESPONSE = 1;
    /**
     * The no-argument Handler attaches to the Looper of the thread that constructs the fragment.
     * Only SHOW_RESPONSE is handled; other codes are ignored. A reply that comes after
     * onDestroyView, or for a city no longer shown, is dropped.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what) {
                case SHOW_RESPONSE:
                    String response = (String) msg.obj;
                    //在这里进行UI操作，将结果显示到界面上
                    if (response != null && getView() != null && msg.getData().getString("city").equals(address.getText().toString())) {
                        parseWithJSON(response);
                    }
                    break;
                default:
                    break;
            }
        }
        /**
         * 将返回的JSON数据解析成WeatherModel实体类
         */
        private void parseWithJSON(String response) {

            System.out.println("response = " + response);
            weatherModel = new WeatherModel();
            WeatherDataUtil weatherDataUtil = new WeatherDataUtil();
            JsonParser parser = new JsonParser();
            // The expected shape is
            // {"HeWeather5":[{"now":{"cond":{"code","txt"},"tmp"},"daily_forecast":[{"date","tmp":{"max","min"}}]}]}.
            // Only the first element of each array is read. A reply whose status is not "ok" (such
            // as "unknown city") has no weather and leaves the views as they are.
            JsonObject object = (JsonObject) parser.parse(response);
            String keyNow = "now";
            String keyCond = "cond";
            String keyCode = "code";
            String keyTxt = "txt";
            String keyHeWeather5 = "HeWeather5";
            String keyDailyForecast = "daily_forecast";
            String keyTmp = "tmp";
            String keyMax = "max";
            String keyMin = "min";
            String keyDate = "date";
            // Each lookup throws if its key is missing or holds another JSON type, so a reply
            // without HeWeather5 ends handling with an exception.
            JsonArray HeWeather5 = object.get(keyHeWeather5).getAsJsonArray();
            if (!"ok".equals(HeWeather5.get(0).getAsJsonObject().get("status").getAsString())) {
                return;
            }
            weatherModel = new WeatherModel();
            weatherModel.setCond(HeWeather5.get(0).getAsJsonObject().get(keyNow).getAsJsonObject().get(keyCond).getAsJsonObject().get(keyTxt).getAsString());
            weatherModel.setCond_code(HeWeather5.get(0).getAsJsonObject().get(keyNow).getAsJsonObject().get(keyCond).getAsJsonObject().get(keyCode).getAsString());
            weatherModel.setMax(HeWeather5.get(0).getAsJsonObject().get(keyDailyForecast).getAsJsonArray().get(0).getAsJsonObject().get(keyTmp).getAsJsonObject().get(keyMax).getAsString());
            weatherModel.setMin(HeWeather5.get(0).getAsJsonObject().get(keyDailyForecast).getAsJsonArray().get(0).getAsJsonObject().get(keyTmp).getAsJsonObject().get(keyMin).getAsString());
            weatherModel.setTmp(HeWeather5.get(0).getAsJsonObject().get(keyNow).getAsJsonObject().get(keyTmp).getAsString());

            weatherCond.setText(weatherModel.getCond());
            // With a min of 12 and a max of 20, this shows 12/20°.
            weatherTmp.setText(weatherModel.getMin() + "/" + weatherModel.getMax() + "°");
            // The forecast date is split on hyphens. For year-month-day text, parts 1 and 2 give
            // month-day, followed by a space and the weekday that getWeek derives from the full
            // date string.
            weatherDate.setText(HeWeather5.get(0).getAsJsonObject().get(keyDailyForecast).getAsJsonArray().get(0).getAsJsonObject().get(keyDate).getAsString().split("\\-")[1] + "-" +
                    HeWeather5.get(0).getAsJsonObject().get(keyDailyForecast).getAsJsonArray().get(0).getAsJsonObject().get(keyDate).getAsString().split("\\-")[2] + " " + weatherDataUtil.getWeek(HeWeather5.get(0).getAsJsonObject().get(keyDailyForecast).getAsJsonArray().get(0).getAsJsonObject().get(keyDate).getAsString()));
            // textCur shows the current temperature, while weatherTmp shows the day's range.
            textCur.setText(weatherModel.getTmp());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers both LocationActivity and WeatherFutureActivity. Whichever one
        // returns resultCode 1 with an address extra sets the shown city.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    String address = data.getStringExtra("address");
                    // The view is updated before the request, so the reply's city tag matches the
                    // view when the handler checks it.
                    this.address.setText(address);
                    /**根据地址切换天气**/
                    requestWeather(address);
                }
                break;
        }
    }

    private void initLocation() {
        // getActivity() supplies the context, so initLocation needs the fragment to be attached.
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //单次定位时取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        // The options are applied to the client before startLocation, so the one-shot,
        // high-accuracy settings govern this request.
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * 定位消息返回
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location and a nonzero error code both fall back to the same fixed city, so a
        // failed fix still leads to a weather request.
        if (aMapLocation != null) {
            String city = "杭州市";
            /**高德地图定位正确，定位失败则默认定位杭州**/
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
            }
            address.setText(city);
        } else {
            address.setText("杭州市");
        }
        /**采集当前地址的天气**/
        requestWeather(address.getText().toString());
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. Destroying the location client afterward stops further
        // fixes, which would otherwise write to the unbound address view.
        super.onDestroyView();
        unbinder.unbind();
        destroyLocation();
    }

    private void destroyLocation() {
        // The null check and the reset to null let a second call do nothing.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mlocationClient = null;
        }
    }
}
