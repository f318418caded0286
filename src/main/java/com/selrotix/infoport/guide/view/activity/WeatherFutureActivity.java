/*
 * Shows the current weather and a three-day forecast for a city. initView takes the city from the
 * "address" intent extra, and requestWeather URL-encodes it and sends an HTTP request through
 * HttpUtil. onFinish wraps the raw response in a SHOW_RESPONSE message for handler. handleMessage
 * then parses the JSON with Gson in parseWithJSON and writes today's, tomorrow's and the following
 * day's values into the views bound in onCreate. The handler and the bound views are the shared
 * state, so binding must be done before a response is handled.
 */
package com.selrotix.infoport.guide.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.infoport.R;
import com.selrotix.infoport.base.HttpToolBarActivity;
import com.selrotix.infoport.guide.model.WeatherModel;
import com.selrotix.infoport.utils.HttpCallbackListener;
import com.selrotix.infoport.utils.HttpUtil;
import com.selrotix.infoport.utils.WeatherDataUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @Description: 天气预报
 */
public class WeatherFutureActivity extends HttpToolBarActivity {

    @BindView(R.id.weather_img)
    ImageView weatherImg;
    @BindView(R.id.weather_tmp)
    TextView weatherTmp;
    @BindView(R.id.weather_lv)
    LinearLayout weatherLv;
    @BindView(R.id.weather_cond)
    TextView weatherCond;
    @BindView(R.id.weather_date)
    TextView weatherDate;
    @BindView(R.id.tomorrow_title)
    TextView tomorrowTitle;
    @BindView(R.id.tomorrow_weather_cond)
    TextView tomorrowWeatherCond;
    @BindView(R.id.tomorrow_weather_tmp)
    TextView tomorrowWeatherTmp;
    @BindView(R.id.tomorrow_weather_img)
    ImageView tomorrowWeatherImg;
    @BindView(R.id.next_title)
    TextView nextTitle;
    @BindView(R.id.next_weather_cond)
    TextView nextWeatherCond;
    @BindView(R.id.next_weather_tmp)
    TextView nextWeatherTmp;
    @BindView(R.id.next_weather_img)
    ImageView nextWeatherImg;
    /**
     * Message code shared by onFinish, which sets it, and handleMessage, which acts only on this
     * value.
     */
    public static final int SHOW_RESPONSE = 1;
    /**
     * The no-argument Handler attaches to the looper of the thread constructing the activity, so
     * parsing and view updates run there rather than in the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_RESPONSE:
                        String response = (String) msg.obj;
                        // 在这里进行UI操作，将结果显示到界面上
                        if (response != null) {
                            parseWithJSON(response);
                        }
                    default:
                        break;
                }

            }

        // Expects {"HeWeather5":[{"now":{"cond":{...}}, "daily_forecast":[...]}]} with at least
        // three daily_forecast entries. A reply whose status is not "ok" (such as "unknown city")
        // has no weather and leaves the views as they are.
        private void parseWithJSON(String response) {
            // getPics is static, as today's call through the class shows; the tomorrow and
            // next-day calls reach the same method through this instance.
            WeatherDataUtil weatherDataUtil=new WeatherDataUtil();
            JsonParser jsonParser = new JsonParser();
            // A malformed body, or a top-level value that is not an object, throws here, and
            // nothing in this method catches it.
            JsonObject jsonObject = (JsonObject) jsonParser.parse(response);
            JsonArray HeWeather5 = jsonObject.get("HeWeather5").getAsJsonArray();//整个包在一起的典型的json串，先得到JsonArray
            if (!"ok".equals(HeWeather5.get(0).getAsJsonObject().get("status").getAsString())) {
                return;
            }
            WeatherModel weatherModel = new WeatherModel();
            // Today's condition text and code come from "now", the current observation, while
            // today's temperatures and date come from the first daily_forecast entry.
            String cond = HeWeather5.get(0).getAsJsonObject().get("now").getAsJsonObject().get("cond").getAsJsonObject().get("txt").getAsString();
            String cond_code = HeWeather5.get(0).getAsJsonObject().get("now").getAsJsonObject().get("cond").getAsJsonObject().get("code").getAsString();
            String max = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(0).getAsJsonObject().get("tmp").getAsJsonObject().get("max").getAsString();
            String min = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(0).getAsJsonObject().get("tmp").getAsJsonObject().get("min").getAsString();
            weatherModel.setCond(cond);
            weatherModel.setCond_code(cond_code);
            weatherModel.setMax(max);
            weatherModel.setMin(min);
           
            weatherImg.setImageResource(WeatherDataUtil.getPics(weatherModel.getCond_code()));
            weatherCond.setText(weatherModel.getCond());
            // The maximum comes first: max "25" and min "18" show as "25 ~ 18°".
            weatherTmp.setText(weatherModel.getMax() + " ~ " + weatherModel.getMin() + "°");
            // The date is split on hyphens, parts 1 and 2 are joined with a dot, and the whole
            // string goes to getWeek. A yyyy-MM-dd value therefore shows as MM.dd followed by
            // getWeek's result. A date with fewer than two hyphens throws.
            weatherDate.setText(HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(0).getAsJsonObject().get("date").getAsString().split("\\-")[1] + "." + HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(0).getAsJsonObject().get("date").getAsString().split("\\-")[2]+" "+ WeatherDataUtil.getWeek(HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(0).getAsJsonObject().get("date").getAsString()));

            //明日
            WeatherModel weatherMO = new WeatherModel();
            // Index 1 is read as tomorrow. Unlike today, the condition comes from the daytime
            // fields txt_d and code_d of the forecast entry.
            String mcond = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(1).getAsJsonObject().get("cond").getAsJsonObject().get("txt_d").getAsString();
            String mcond_code = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(1).getAsJsonObject().get("cond").getAsJsonObject().get("code_d").getAsString();
            String mmax = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(1).getAsJsonObject().get("tmp").getAsJsonObject().get("max").getAsString();
            String mmin = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(1).getAsJsonObject().get("tmp").getAsJsonObject().get("min").getAsString();
            weatherMO.setCond(mcond);
            weatherMO.setCond_code(mcond_code);
            weatherMO.setMax(mmax);
            weatherMO.setMin(mmin);
            tomorrowWeatherImg.setImageResource(weatherDataUtil.getPics(weatherMO.getCond_code()));
            tomorrowWeatherCond.setText(weatherMO.getCond());
            tomorrowWeatherTmp.setText(weatherMO.getMax() + " ~ " + weatherMO.getMin() + "°");


            //后日
            WeatherModel weatherAT = new WeatherModel();
            // If this entry is missing, the exception comes after today's and tomorrow's views
            // were already set, so only the next-day views keep their old content.
            String amcond = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(2).getAsJsonObject().get("cond").getAsJsonObject().get("txt_d").getAsString();
            String amcond_code = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(2).getAsJsonObject().get("cond").getAsJsonObject().get("code_d").getAsString();
            String amax = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(2).getAsJsonObject().get("tmp").getAsJsonObject().get("max").getAsString();
            String amin = HeWeather5.get(0).getAsJsonObject().get("daily_forecast").getAsJsonArray().get(2).getAsJsonObject().get("tmp").getAsJsonObject().get("min").getAsString();
            weatherAT.setCond(amcond);
            weatherAT.setCond_code(amcond_code);
            weatherAT.setMax(amax);
            weatherAT.setMin(amin);

            nextWeatherImg.setImageResource(weatherDataUtil.getPics(weatherAT.getCond_code()));
            nextWeatherCond.setText(weatherAT.getCond());
            nextWeatherTmp.setText(weatherAT.getMax() + " ~ " + weatherAT.getMin() + "°");

        }

    };


    @Override
    protected void initView() {
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolBarTitle("天气预报");
        // An empty or missing address, or the value 定位中, falls back to 杭州市; any other string is
        // sent as given.
        if (TextUtils.isEmpty(getIntent().getStringExtra("address")) || "定位中".equals(getIntent().getStringExtra("address"))) {
            requestWeather("杭州市");
        } else {
            requestWeather(getIntent().getStringExtra("address"));
        }
    }

    /**
     * 请求指定城市的天气数据
     */
    private void requestWeather(String city) {
        // Because encodedCity starts as the raw name, an UnsupportedEncodingException sends the
        // city unencoded. URLEncoder turns spaces into plus signs and characters other than
        // letters, digits and .-*_ into %XX escapes of their UTF-8 bytes, so "New York" becomes
        // "New+York".
        String encodedCity = city;
        try {
            encodedCity = URLEncoder.encode(city, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.sendHttpRequest(WeatherDataUtil.WEATHER_URL + "?" +
                "city=" + encodedCity + "&key=YOUR_HEWEATHER_KEY", new HttpCallbackListener() {
            @Override
            public void onFinish(String response) {
                // The response is not parsed here. It is handed over as the message object, and
                // handleMessage drops a null response.
                Message message = new Message();
                message.what = SHOW_RESPONSE;
                // 将服务器返回的结果存放到Message中
                message.obj = response;
                handler.sendMessage(message);


            }

            @Override
            public void onError(Exception e) {
                // A failure is only printed and no message is sent, so the views keep their layout
                // defaults.
                System.out.println("访问失败");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind follows super.onCreate and looks the views up in the activity, so every
        // required id must already be in its layout or binding throws.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_future;
    }
}
