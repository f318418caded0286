/*
 * Builds one shared Retrofit client over OkHttp and wraps each server call the app makes in a
 * method that packs its arguments into a JSON object and returns an RxJava Observable. Every such
 * method takes the same path: a JSONObject is filled, initRequestBody turns it into a JSON
 * RequestBody, the matching Service method receives it, HttpResultFunc strips the reply down to
 * its data part or raises ApiException, and initObservable moves the work to the IO pool and the
 * results to the main thread. The single instance comes from getInstance, and all calls share its
 * httpService, disk cache and interceptors. No request is sent until the returned Observable is
 * subscribed.
 */
package com.selrotix.infoport.http;

import android.support.annotation.NonNull;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.selrotix.core.base.BaseApplication;
import com.selrotix.core.http.api.HttpResult;
import com.selrotix.core.http.cookie.CacheInterceptor;
import com.selrotix.core.http.exception.ApiException;
import com.selrotix.core.utils.NetUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * http请求管理类
 */

public class HttpManager {

    /**
     * 开发环境
     */
    public static final String BASE_URL = System.getProperty("infoport.base_url", "http://test.example/app/");
    /**
     * Read only inside the constructor, so changing it after the first getInstance call does not
     * affect the shared client; the value is in seconds and is applied as the connect timeout.
     */
    public static int CONNECTION_TIME = 6;
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a half-built instance.
     */
    private static volatile HttpManager INSTANCE;
    /**
     * Retrofit implementation of Service, assigned once in the constructor and used by every
     * endpoint method below.
     */
    private Service httpService;
    /**
     * Always true, so the constructor always adds the logger at BASIC level, which logs request
     * and response lines but no headers or bodies.
     */
    private static final Boolean SHOW_LOG = true;

    /**
     * 缓存时间
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * 2 * 24 * 60 * 60 is 172800 seconds, two days. only-if-cached makes the cache answer without
     * touching the network, and max-stale lets it return an entry up to two days past its
     * freshness.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + 2 * 24 * 60 * 60;
    /**
     * The same two days written as 60 * 60 * 24 * 2 = 172800 seconds, held as a long.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;

    /**
     * Picks a Cache-Control value from connectivity. With a network, max-age=0 makes a stored
     * entry count as stale, so it must be revalidated. Without a network, the cache-only value
     * serves stored responses instead of attempting the network.
     */
    @NonNull
    private String getCacheControl() {
        return NetUtil.isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * 单例模式
     */
    public static HttpManager getInstance() {
        // The outer check skips the lock on every call once the instance exists. The inner check,
        // inside the lock, stops two threads that both saw null from each building a client.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    // Always built with BASE_URL, which is read from the infoport.base_url system
                    // property when the class loads and otherwise takes its built-in default.
                    INSTANCE = new HttpManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    private HttpManager(String baseUrl) {
        // Application interceptors run in the order they are added, so the Chuck inspector comes
        // first and the logger second. Each of them sees a call once, even when the cache serves
        // it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //接受响应
        builder.addInterceptor(new ChuckInterceptor(BaseApplication.app));
        if (SHOW_LOG) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // Only the connect phase is bounded here; read and write timeouts stay at OkHttp's
        // defaults.
        builder.connectTimeout(CONNECTION_TIME, TimeUnit.SECONDS);
        //cache
        builder.addNetworkInterceptor(new CacheInterceptor());
        // The network interceptor added just above runs only for requests that actually reach the
        // network, after the cache has been consulted. The disk cache holds 10 * 1024 * 1024 =
        // 10485760 bytes in the app's cache directory. If BaseApplication.app is still null at
        // this point, getCacheDir throws NullPointerException.
        builder.cache(new Cache(BaseApplication.app.getCacheDir(), 10 * 1024 * 1024));

        // Gson turns response JSON into the HttpResult types that Service declares, and the RxJava
        // adapter lets Service methods return Observables. Retrofit rejects a base URL that does
        // not end in a slash, and the default value does end in one.
        Retrofit retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Retrofit builds the Service implementation here; every endpoint below goes through this
        // one instance.
        httpService = retrofit.create(Service.class);
    }

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T>
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        /**
         * state must equal the exact, case-sensitive string success. Any other value, null
         * included, throws ApiException carrying the server's msg, and map turns that into onError
         * for the subscriber instead of an item. On success only the data part is passed on, so
         * subscribers never see state or msg.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            if (!"success".equals(httpResult.getState())){
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }

    /**
     * 在io线程订阅，在主线程回调
     *
     * @param observable
     * @return
     */
    public Observable initObservable(Observable observable) {
        // subscribeOn runs the HTTP call on the IO pool, and unsubscribeOn keeps cancelling it off
        // the main thread. observeOn delivers items and errors on the Android main thread so
        // subscribers can update views. Because the Observable is raw, callers cast the emitted
        // data themselves.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public RequestBody initRequestBody(String body) {
        // Every endpoint posts its arguments with this content type; the string is sent as given,
        // without any check that it is valid JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }

    public MultipartBody.Part getRequestBody(File file) {
        // A null file yields a null part instead of an exception, so callers must handle that
        // result.
        if (file == null) return null;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is always named picture, and the server receives the file's own name, not
        // its path.
        return MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
    }
    /****（1）手机标识ID****/
    public Observable phoneId(String phoneId) {
        // Sends the device id with type fixed to Android, the same marker that userLogin and
        // unbind add.
        JSONObject body = new JSONObject();
        try {
            body.put("phoneId", phoneId);
            body.put("type", "Android");
        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out, carrying whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        // With the raw Observable and the inferred HttpResultFunc type, the emitted item is
        // whatever data Gson built for the HttpResult type that this Service method declares.
        return initObservable(httpService.phoneId(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（2）用户登陆****/
    public Observable userLogin(String phone, String password, String phoneId) {
        // A null argument does not fail here, because org.json's put with a null value removes the
        // key. For example, a null phoneId produces a body with phone, password and type but no
        // phoneId key.
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
            body.put("password", password);
            body.put("phoneId", phoneId);
            body.put("type", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.userLogin(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（3）推送信息****/
    public Observable boundAndroidToken(String userId, String cid) {
        // userId and cid are put as given, so an empty string is sent as an empty value rather
        // than being dropped like null.
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId);
            body.put("cid", cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.boundAndroidToken(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（4）资讯****/
    public Observable index() {
        // With no arguments the body is the empty object {}, yet it is still posted as JSON, as in
        // every other argument-less call here.
        JSONObject body = new JSONObject();
        return initObservable(httpService.index(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（5）资讯下拉更新****/
    public Observable more(String total,String count) {
        JSONObject body = new JSONObject();
        try {
            // total and count are put as strings, so they serialize quoted: a total of "20"
            // becomes "total":"20", not a number.
            body.put("total",total);
            body.put("count",count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.more(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（6）新闻****/
    public Observable newsInfo(String id,String userId) {
        JSONObject body = new JSONObject();
        try {
            // Sends both the item id and the user id, so one item fetched for two users goes out
            // as two different bodies.
            body.put("id",id);
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.newsInfo(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（7）奖牌榜****/
    public Observable markList() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.markList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（8）奖牌****/
    public Observable medalList() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.medalList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（9）奖牌榜层级****/
    public Observable medalInfoList(String gameManageId) {
        // gameManageId is the same key that searchMarkList and searchMedalInfoList send alongside
        // selectField.
        JSONObject body = new JSONObject();
        try {
            body.put("gameManageId",gameManageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.medalInfoList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（10）我的行程****/
    public Observable myAppointList(String userId) {
        JSONObject body = new JSONObject();
        try {
            // Like most calls that take only a userId, this sends a one-key body such as
            // {"userId":"5"}; a null userId leaves the body as {}.
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.myAppointList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（11）今日五星赛事****/
    public Observable nowActionList(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.nowActionList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（12）五星现在赛事****/
    public Observable nowActionInfo(String userId,String gameManageId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            // Carries the same userId and gameManageId pair keys used elsewhere, so both values
            // must be given for a full body.
            body.put("gameManageId",gameManageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.nowActionInfo(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（13）我的预约****/
    public Observable myAppoint(String id,String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("id",id);
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.myAppoint(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（14）明日五星赛程****/
    public Observable tomorrowActionList(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.tomorrowActionList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（15）我的收藏****/
    public Observable myCollect(String userId,String id) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            body.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.myCollect(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（16）我的收藏列表****/
    public Observable myCollectList(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.myCollectList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（17）我的关注列表****/
    public Observable myAttentionList(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.myAttentionList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（18）我的项目收藏****/
    public Observable attentProjectSort(String userId, String projectSortId) {
        // Sends the user together with the project sort id; selectSortDetail puts the same
        // projectSortId key.
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            body.put("projectSortId",projectSortId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.attentProjectSort(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****（19）项目的分类列表查询****/
    public Observable selectProjectSort(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.selectProjectSort(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****（20）获得对应项目分类详情****/
    public Observable selectSortDetail(String userId,String type, String projectSortId) {
        // Three keys are sent. type here is the caller's value, unlike the fixed Android that
        // phoneId, userLogin and unbind put.
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            body.put("type",type);
            body.put("projectSortId",projectSortId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.selectSortDetail(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****（21）获得对应时间段的赛事****/
    public Observable selectGameTime(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.selectGameTime(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****（22）获得项目分类人员详情****/
    public Observable selectSortPersonDetail(String groupPersonId) {
        JSONObject body = new JSONObject();
        try {
            body.put("groupPersonId",groupPersonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.selectSortPersonDetail(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****（23）根据运动项目key获得项目详情****/
    public Observable selectProjectKeyDetail(String id) {
        JSONObject body = new JSONObject();
        try {
            body.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.selectProjectKeyDetail(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（24）办公通讯****/
    public Observable officeInformation() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.officeInformation(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（25）工作日历****/
    public Observable workCalendar() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.workCalendar(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（26）查看工作日历****/
    public Observable workCalendarById(String groupWorkId) {
        JSONObject body = new JSONObject();
        try {
            body.put("groupWorkId",groupWorkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.workCalendarById(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（27）通讯薄****/
    public Observable addressBook(String type) {
        JSONObject body = new JSONObject();
        try {
            body.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addressBook(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（28）查看通讯薄详情****/
    public Observable addressBookById(String groupPersonId) {
        JSONObject body = new JSONObject();
        try {
            body.put("groupPersonId",groupPersonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addressBookById(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（29）裁判薄****/
    public Observable judgeBook() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.judgeBook(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（30）查看裁判详情****/
    public Observable judgeBookById(String judgeId) {
        JSONObject body = new JSONObject();
        try {
            body.put("judgeId",judgeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.judgeBookById(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（31）媒体薄****/
    public Observable mediaBook() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.mediaBook(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****（31）媒体薄搜索****/
    public Observable mediaBookSearch(String selectField) {
        // Posts to the same Service method as mediaBook, differing only by the selectField key in
        // the body, so both calls emit the same data type.
        JSONObject body = new JSONObject();
        try {
            body.put("selectField",selectField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Because the Service method is shared, an empty selectField still yields a body with that
        // key, which differs from mediaBook's {}.
        return initObservable(httpService.mediaBook(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（32）根据条件查询通讯录****/
    public Observable addressBookBySelectField(String selectField) {
        JSONObject body = new JSONObject();
        try {
            body.put("selectField",selectField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.addressBookBySelectField(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（33）根据条件搜索项目层级奖牌榜****/
    public Observable searchMarkList(String selectField,String gameManageId) {
        JSONObject body = new JSONObject();
        try {
            body.put("selectField",selectField);
            body.put("gameManageId",gameManageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.searchMarkList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（34）根据条件搜索奖牌****/
    public Observable searchMedalInfoList(String selectField,String gameManageId) {
        JSONObject body = new JSONObject();
        try {
            body.put("selectField",selectField);
            body.put("gameManageId",gameManageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.searchMedalInfoList(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（35）查看媒体详情****/
    public Observable mediaBookById(String mediaId) {
        // Each detail call puts its own id key, such as mediaId here, judgeId in judgeBookById and
        // groupPersonId in addressBookById. A misspelled key is still sent without any error on
        // this side.
        JSONObject body = new JSONObject();
        try {
            body.put("mediaId",mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.mediaBookById(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（36）场馆查询****/
    public Observable gameVenues() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.gameVenues(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（36）场馆搜索****/
    public Observable gameVenuesSearch(String selectField) {
        // Follows the same pattern as mediaBookSearch: the gameVenues Service method is reused
        // with a selectField key added to the body.
        JSONObject body = new JSONObject();
        try {
            body.put("selectField",selectField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.gameVenues(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（37）场馆查询详情****/
    public Observable gameVenuesById(String venuesId) {
        JSONObject body = new JSONObject();
        try {
            body.put("venuesId",venuesId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.gameVenuesById(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（38）获得交通接口****/
    public Observable traffic() {
        JSONObject body = new JSONObject();
        return initObservable(httpService.traffic(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****（39）修改密码****/
    public Observable editPassword(String userId,String password,String oldPassword) {
        // Both the new and the old password travel in the JSON body as given; nothing is compared
        // or checked here before sending.
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            body.put("password",password);
            body.put("oldPassword",oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.editPassword(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****根据条件查询裁判薄****/
    public Observable judgeBookBySelectField(String selectField) {
        JSONObject body = new JSONObject();
        try {
            body.put("selectField",selectField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.judgeBookBySelectField(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****我的资讯****/
    public Observable myInfomation(String userId,String type) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            body.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.myInfomation(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****检索可接收信息的人****/
    public Observable selectReceivePerson(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.selectReceivePerson(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****发布信息****/
    public Observable pushReceiveInfomation(String userId,String type,String content,String personId) {
        // All four values are put as strings. personId is sent exactly as the caller built it,
        // with no splitting or joining done here.
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
            body.put("type",type);
            body.put("content",content);
            body.put("personId",personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.pushReceiveInfomation(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
    /****我的信息****/
    public Observable my(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.my(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }

    /****解绑****/
    public Observable unbind(String userId) {
        JSONObject body = new JSONObject();
        try {
            // Puts the same fixed Android type as phoneId and userLogin, next to the userId being
            // sent.
            body.put("type","Android");
            body.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.unbind(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }


    /****安卓版本更新****/
    public Observable checkUpdate(String version) {
        JSONObject body = new JSONObject();
        try {
            // No version comparison happens on this side; the subscriber only receives whatever
            // data the server returns for this version string.
            body.put("version",version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initObservable(httpService.checkUpdate(initRequestBody(body.toString())).map(new HttpResultFunc<>()));
    }
}
