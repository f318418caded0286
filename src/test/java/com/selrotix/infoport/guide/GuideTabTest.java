/*
 * Robolectric tests for the main screen's guide tab and the screens it opens: weather and
 * forecast, city choice, venues, routes and the tile shortcuts. The device's position and city are
 * passed as the system properties infoport.location and infoport.city, which the @After method
 * clears. Expected weather text is not hard-coded; it is fetched from the service at
 * infoport.weather_url and formatted the way the views join their texts. Views fill in
 * asynchronously, so checks poll through waitFor, and the main looper is idled after clicks so
 * posted work runs before views are read.
 */
package com.selrotix.infoport.guide;

import static com.selrotix.infoport.guide.GuideScreensTest.detail;
import static com.selrotix.infoport.guide.GuideScreensTest.fields;
import static com.selrotix.infoport.guide.GuideScreensTest.search;
import static com.selrotix.infoport.guide.GuideScreensTest.text;
import static com.selrotix.infoport.guide.GuideScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.view.activity.AddressBookActivity;
import com.selrotix.infoport.guide.view.activity.DriveRouteDetailActivity;
import com.selrotix.infoport.guide.view.activity.JudgeBookActivity;
import com.selrotix.infoport.guide.view.activity.LocationActivity;
import com.selrotix.infoport.guide.view.activity.MediaBookActivity;
import com.selrotix.infoport.guide.view.activity.OfficialInfoActivity;
import com.selrotix.infoport.guide.view.activity.RouteActivity;
import com.selrotix.infoport.guide.view.activity.StadiumActivity;
import com.selrotix.infoport.guide.view.activity.StadiumDetailActivity;
import com.selrotix.infoport.guide.view.activity.TransGuideActivity;
import com.selrotix.infoport.guide.view.activity.WeatherFutureActivity;
import com.selrotix.infoport.guide.view.activity.WorkCalendarActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.utils.HttpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;

/**
 * The guide tab: the city and its weather, the forecast, choosing a city, the
 * venues and the route to one, against the stub server and the AMap stand-in.
 */
public class GuideTabTest extends AppCase {
    /**
     * Runs after every test so later tests start without a device position or city. The first test
     * also calls it directly partway through to switch to the no-device case.
     */
    @After
    public void noDeviceFix() {
        System.clearProperty("infoport.location");
        System.clearProperty("infoport.city");
    }

    /** The device's position and city, as the AMap stand-in reports them. */
    private static void deviceAt(String lngLat, String city) {
        // These are process-wide system properties, so they stay set for the rest of the test
        // until the @After method clears them.
        System.setProperty("infoport.location", lngLat);
        System.setProperty("infoport.city", city);
    }

    /** The weather service's answer for the city (HeWeather5[0]). */
    private static JsonObject weather(String city) throws Exception {
        // The city is URL-encoded as UTF-8 so Chinese names survive the query string.
        URL url = new URL(System.getProperty("infoport.weather_url") + "?city=" + URLEncoder.encode(city, "utf-8") + "&key=k");
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Try-with-resources closes the stream even if parsing throws. Only the first element
            // of the HeWeather5 array is used.
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("HeWeather5").get(0).getAsJsonObject();
        }
    }

    /**
     * day is an index into daily_forecast (0 is today, 1 tomorrow, 2 the day after); key picks a
     * sub-object such as "tmp" or "cond".
     */
    private static JsonObject day(JsonObject weather, int day, String key) {
        return weather.getAsJsonArray("daily_forecast").get(day).getAsJsonObject().getAsJsonObject(key);
    }

    /** The main screen on its third tab. */
    private static MainActivity guideTab() {
        // The click posts work to the main looper, and idling runs it before the caller reads any
        // views.
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** What the tab shows for the city: the city, its temperature now, the condition and today's "min/max°". */
    private static String tab(String city) throws Exception {
        JsonObject weather = weather(city);
        // The parts are joined with "|" because fields joins the texts of several views that way,
        // as the "||" check for three empty views shows. For example, now tmp 20, cond 晴, and
        // today's min 12 and max 25 give "哈尔滨市|20|晴|12/25°".
        return city + "|" + weather.getAsJsonObject("now").get("tmp").getAsString() + "|"
                + weather.getAsJsonObject("now").getAsJsonObject("cond").get("txt").getAsString() + "|"
                + day(weather, 0, "tmp").get("min").getAsString() + "/" + day(weather, 0, "tmp").get("max").getAsString() + "°";
    }

    private static void waitForTab(MainActivity main, String shown) {
        // Polls until the address, current temperature, condition and range views, joined, read
        // exactly the expected string.
        waitFor(() -> shown.equals(fields(main, R.id.address, R.id.text_cur, R.id.weather_cond, R.id.weather_tmp)));
    }

    /** Runs the weather service's replies once every request to it has ended. */
    private static void weatherAnswered() {
        // Polls every live thread's stack until no frame belongs to HttpUtil or to any nested
        // class whose name starts with it, meaning no request is still running.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(HttpUtil.class.getName()))));
        // Replies are posted to the main looper, so it is idled once requests end to deliver them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The city screen's answer, handed back to the tab as the system does. */
    private static void choose(MainActivity main, LocationActivity picker) {
        // The picker must already have called finish. Its own launch intent is passed as the
        // request so the result is matched to the call that started it.
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void tabShowsTheDeviceCityOrTheFallbackWithWeatherAndForecast() throws Exception {
        deviceAt("126.63,45.75", "哈尔滨市");
        String harbin = tab("哈尔滨市");
        MainActivity main = guideTab();
        waitForTab(main, harbin);
        // %tm-%<td formats today's month and day, with %<td reusing the same LocalDate argument.
        // For example, 3 July gives "07-03 周", the start of the shown date.
        assertTrue(text(main, R.id.weather_date).startsWith(String.format("%tm-%<td 周", LocalDate.now())));

        main.findViewById(R.id.weather_lv).performClick();
        WeatherFutureActivity forecast = next(main, WeatherFutureActivity.class);
        JsonObject weather = weather("哈尔滨市");
        String[] days = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each entry reads "cond|max ~ min°". Note that max comes first here, while the tab
            // shows min/max.
            days[i] = day(weather, i, "cond").get("txt_d").getAsString() + "|" + day(weather, i, "tmp").get("max").getAsString()
                    + " ~ " + day(weather, i, "tmp").get("min").getAsString() + "°";
        }
        // The forecast's first row shows the current condition rather than the day's txt_d. It
        // keeps days[0]'s temperature part from its "|" onward.
        String today = weather.getAsJsonObject("now").getAsJsonObject("cond").get("txt").getAsString() + days[0].substring(days[0].indexOf('|'));
        waitFor(() -> today.equals(fields(forecast, R.id.weather_cond, R.id.weather_tmp)));
        assertEquals(days[1] + "|" + days[2], fields(forecast, R.id.tomorrow_weather_cond, R.id.tomorrow_weather_tmp,
                R.id.next_weather_cond, R.id.next_weather_tmp));
        assertEquals("天气预报", text(forecast, R.id.toolbar_title));

        // Clearing the position and city mid-test makes a freshly opened tab fall back to 杭州市.
        noDeviceFix();
        waitForTab(guideTab(), tab("杭州市"));
    }

    @Test
    public void unknownCityShowsNoWeatherAndAReplyAfterTheTabIsGoneIsDropped() {
        deviceAt("112.34,16.83", "三沙市");
        MainActivity main = guideTab();
        // The city gets no weather, so only the address view is checked once every request has
        // ended.
        weatherAnswered();
        assertEquals("三沙市", text(main, R.id.address));

        main.findViewById(R.id.weather_lv).performClick();
        WeatherFutureActivity forecast = next(main, WeatherFutureActivity.class);
        weatherAnswered();
        // Three empty views joined give "||", so nothing was filled in.
        assertEquals("||", fields(forecast, R.id.weather_cond, R.id.weather_tmp, R.id.tomorrow_weather_cond));

        // the main screen closes while the tab's requests are still out
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.tab_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        left.pause().stop().destroy();
        // The replies arrive after destroy. The test passes only if delivering them to the
        // destroyed screen throws nothing.
        weatherAnswered();
    }

    @Test
    public void hotOrSearchedCityShowsItsWeatherOnTheTab() throws Exception {
        String hangzhou = tab("杭州市");
        MainActivity main = guideTab();
        waitForTab(main, hangzhou);

        main.findViewById(R.id.address_lv).performClick();
        LocationActivity picker = next(main, LocationActivity.class);
        GridView hot = picker.findViewById(R.id.hot_grid);
        // The hot-city grid fills in asynchronously. Waiting for its first child is enough, since
        // only position 0 is used.
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals("北京市", text(hot.getChildAt(0), R.id.location_city_text));
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        choose(main, picker);
        waitForTab(main, tab("北京市"));

        // Drains the work left over from the previous result before the picker is opened again.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.address_lv).performClick();
        picker = next(main, LocationActivity.class);
        search(picker, "乌鲁", 1).getChildAt(0).performClick();
        choose(main, picker);
        waitForTab(main, tab("乌鲁木齐市"));
    }

    @Test
    public void venuesByPinyinSearchedAndOpened() {
        StadiumActivity venues = launch(StadiumActivity.class, null);
        ListView list = venues.findViewById(R.id.listview);
        // Waits for more than three rows, so all four names asserted below have been laid out.
        waitFor(() -> list.getChildCount() > 3);
        assertTrue(texts(list, R.id.name).startsWith("淳安界首体育中心,富阳水上运动中心,杭州奥体中心体育场,黄龙体育中心"));
        // The fourth venue also starts with H under pinyin, and its index reads "-", so only the
        // first row of each letter shows the letter.
        assertTrue(texts(list, R.id.index_tv).startsWith("C,F,H,-"));

        search(venues, "黄龙", 1).getChildAt(0).performClick();
        StadiumDetailActivity venue = detail(venues, StadiumDetailActivity.class, R.id.title_txt, "黄龙体育中心");
        assertEquals("黄龙体育中心|2018-08-01 10:00:00", fields(venue, R.id.toolbar_title, R.id.time));
        // The venue's description goes through loadDataWithBaseURL, so the last data passed to it
        // is checked.
        assertTrue(shadowOf((WebView) venue.findViewById(R.id.infromation)).getLastLoadDataWithBaseURL().data.contains("游泳、跳水、体操"));
    }

    @Test
    public void locationIconOpensTheRouteAndItsSteps() {
        deviceAt("120.1551,30.2741", "杭州市");
        // The venue id and name are the extras the detail screen loads from.
        Intent intent = new Intent().putExtra("id", "1").putExtra("address", "杭州奥体中心体育场");
        StadiumDetailActivity venue = launch(StadiumDetailActivity.class, intent);
        waitFor(() -> "杭州奥体中心体育场".equals(text(venue, R.id.title_txt)));

        venue.findViewById(R.id.toolbar_subimg).performClick();
        RouteActivity route = next(venue, RouteActivity.class);
        // Polls until the route summary appears, since route planning answers asynchronously.
        waitFor(() -> !text(route, R.id.firstline).isEmpty());
        assertEquals("17分钟(8.9公里)|打车约27元", fields(route, R.id.firstline, R.id.secondline));

        route.findViewById(R.id.route_lv).performClick();
        DriveRouteDetailActivity steps = next(route, DriveRouteDetailActivity.class);
        assertEquals("驾车路线详情|17分钟(8.9公里)|打车约27元", fields(steps, R.id.title_center, R.id.firstline, R.id.secondline));
        ListView list = steps.findViewById(R.id.bus_segment_list);
        // The drive has exactly two steps: a start instruction with the full 8.9 km, then the
        // arrival row.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("从起点向东南出发|8.9公里", text(list.getChildAt(0), R.id.instruction) + "|" + text(list.getChildAt(0), R.id.distance));
        assertEquals("到达终点", text(list.getChildAt(1), R.id.instruction));
    }

    @Test
    public void routeBeforeTheVenueHasLoadedSaysSoAndCloses() {
        // Only the start coordinates are passed, with no venue position, so the screen finishes at
        // once and shows the "not yet located" toast.
        RouteActivity route = launch(RouteActivity.class, new Intent().putExtra("startlat", "30.2").putExtra("startlng", "120.1"));
        assertTrue(route.isFinishing());
        assertEquals("位置尚未获取，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyTileOpensItsScreen() {
        MainActivity main = guideTab();
        // Pairs of a clickable view id and the activity it must start. The media, venue and
        // traffic screens each appear twice because both a tile and a button open them.
        Object[][] tiles = {{R.id.weather_lv, WeatherFutureActivity.class}, {R.id.address_lv, LocationActivity.class},
                {R.id.official_info_lv, OfficialInfoActivity.class}, {R.id.working_calendar_lv, WorkCalendarActivity.class},
                {R.id.address_book_lv, AddressBookActivity.class}, {R.id.judge_lv, JudgeBookActivity.class},
                {R.id.media_lv, MediaBookActivity.class}, {R.id.btn_media, MediaBookActivity.class},
                {R.id.stadium_lv, StadiumActivity.class}, {R.id.btn_stadium, StadiumActivity.class},
                {R.id.tianjin_traffic_lv, TransGuideActivity.class}, {R.id.btn_traffic, TransGuideActivity.class}};
        for (Object[] tile : tiles) {
            // The id is boxed in Object[], so it is cast back to Integer. asSubclass narrows the
            // class so next can check the started activity's type.
            main.findViewById((Integer) tile[0]).performClick();
            next(main, ((Class<?>) tile[1]).asSubclass(Activity.class));
            // Idling between clicks drains each screen's posted work before the next tile is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
