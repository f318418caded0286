/*
 * Declares the server calls for Retrofit: each method POSTs a caller-built RequestBody to a path
 * relative to the base URL and yields an RxJava Observable of HttpResult wrapping the reply type.
 * Paths have no leading slash, so Retrofit appends them to the base URL's path, which must end in
 * "/". The request is sent only when the Observable is subscribed.
 */
package com.selrotix.infoport.http;

import com.selrotix.core.http.api.HttpResult;
import com.selrotix.infoport.competition.model.AgendaAllMode;
import com.selrotix.infoport.competition.model.ComAgendaMode;
import com.selrotix.infoport.competition.model.ProjectPersonMode;
import com.selrotix.infoport.guide.model.AddressBookDetailModel;
import com.selrotix.infoport.guide.model.AddressBookResultModel;
import com.selrotix.infoport.guide.model.AddressBookSearchResultModel;
import com.selrotix.infoport.guide.model.JudgeBookDetailModel;
import com.selrotix.infoport.guide.model.JudgeBookResultModel;
import com.selrotix.infoport.guide.model.JudgeBookSearchModel;
import com.selrotix.infoport.guide.model.MediaBookDetailModel;
import com.selrotix.infoport.guide.model.MediaBookResultModel;
import com.selrotix.infoport.guide.model.OfficialInfoResultModel;
import com.selrotix.infoport.guide.model.StadiumDetailModel;
import com.selrotix.infoport.guide.model.StadiumResultModel;
import com.selrotix.infoport.guide.model.TransGuideModel;
import com.selrotix.infoport.guide.model.WorkCalendarDetailModel;
import com.selrotix.infoport.guide.model.WorkCalendarResultModel;
import com.selrotix.infoport.home.model.GradeCollectModel;
import com.selrotix.infoport.home.model.HomeMode;
import com.selrotix.infoport.home.model.MedalDetailMode;
import com.selrotix.infoport.home.model.MedalDetailSearchModel;
import com.selrotix.infoport.home.model.MedalMode;
import com.selrotix.infoport.home.model.MessageResultMode;
import com.selrotix.infoport.home.model.MyMode;
import com.selrotix.infoport.home.model.NewsDetailMode;
import com.selrotix.infoport.home.model.NewsMoreMode;
import com.selrotix.infoport.home.model.PersonnelDetailMode;
import com.selrotix.infoport.home.model.RealDetailMode;
import com.selrotix.infoport.home.model.RealtimeMode;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.home.model.TomorrowMode;
import com.selrotix.infoport.login.model.LoginMode;
import com.selrotix.infoport.vip.model.MessageSeeResultModel;
import com.selrotix.infoport.vip.model.MyAttentionModel;
import com.selrotix.infoport.vip.model.MyCollectMode;
import com.selrotix.infoport.vip.model.MyMessageMode;
import com.selrotix.infoport.vip.model.MySubscribesMode;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's API: each call POSTs a JSON body to its own name under the base URL;
 * the replies with no caller in the app are left untyped.
 */
public interface Service {
    /**
     * Typed Object, so the data arrives in whatever generic form the converter produces and must
     * be read by hand; boundAndroidToken, searchMarkList and checkUpdate work the same way.
     */
    @POST("phoneId")
    Observable<HttpResult<Object>> phoneId(@Body RequestBody body);

    /**
     * Login; its LoginMode reply is the only one here from the login package.
     */
    @POST("userLogin")
    Observable<HttpResult<LoginMode>> userLogin(@Body RequestBody body);

    @POST("boundAndroidToken")
    Observable<HttpResult<Object>> boundAndroidToken(@Body RequestBody body);

    /**
     * Home page banners and latest news; more returns later news pages with the same row fields.
     */
    @POST("index")
    Observable<HttpResult<HomeMode>> index(@Body RequestBody body);

    @POST("more")
    Observable<HttpResult<NewsMoreMode>> more(@Body RequestBody body);

    /**
     * One news item with its collect status.
     */
    @POST("newsInfo")
    Observable<HttpResult<NewsDetailMode>> newsInfo(@Body RequestBody body);

    /**
     * Finished matches grouped by date.
     */
    @POST("markList")
    Observable<HttpResult<GradeCollectModel>> markList(@Body RequestBody body);

    @POST("medalList")
    Observable<HttpResult<MedalMode>> medalList(@Body RequestBody body);

    /**
     * Medal groups of one delegation; searchMedalInfoList returns the same winner rows without
     * grouping.
     */
    @POST("medalInfoList")
    Observable<HttpResult<MedalDetailMode>> medalInfoList(@Body RequestBody body);

    /**
     * Booked list; its model comes from the vip package, as do the collected and followed lists.
     */
    @POST("myAppointList")
    Observable<HttpResult<MySubscribesMode>> myAppointList(@Body RequestBody body);

    /**
     * Today's matches; nowActionInfo gives one match's header and result rows.
     */
    @POST("nowActionList")
    Observable<HttpResult<RealtimeMode>> nowActionList(@Body RequestBody body);

    @POST("nowActionInfo")
    Observable<HttpResult<RealDetailMode>> nowActionInfo(@Body RequestBody body);

    /**
     * Booking toggle; like myCollect, attentProjectSort, editPassword and unbind, it replies with
     * a SubscribesMode status and result.
     */
    @POST("myAppoint")
    Observable<HttpResult<SubscribesMode>> myAppoint(@Body RequestBody body);

    /**
     * Tomorrow's highlights under a single date.
     */
    @POST("tomorrowActionList")
    Observable<HttpResult<TomorrowMode>> tomorrowActionList(@Body RequestBody body);

    @POST("myCollect")
    Observable<HttpResult<SubscribesMode>> myCollect(@Body RequestBody body);

    @POST("myCollectList")
    Observable<HttpResult<MyCollectMode>> myCollectList(@Body RequestBody body);

    /**
     * The followed and selectable sport lists share MyAttentionModel.
     */
    @POST("myAttentionList")
    Observable<HttpResult<MyAttentionModel>> myAttentionList(@Body RequestBody body);

    @POST("attentProjectSort")
    Observable<HttpResult<SubscribesMode>> attentProjectSort(@Body RequestBody body);

    @POST("selectProjectSort")
    Observable<HttpResult<MyAttentionModel>> selectProjectSort(@Body RequestBody body);

    /**
     * These replies use the competition package's models; only selectSortPersonDetail returns a
     * home model, a member profile.
     */
    @POST("selectSortDetail")
    Observable<HttpResult<AgendaAllMode>> selectSortDetail(@Body RequestBody body);

    @POST("selectGameTime")
    Observable<HttpResult<ComAgendaMode>> selectGameTime(@Body RequestBody body);

    @POST("selectSortPersonDetail")
    Observable<HttpResult<PersonnelDetailMode>> selectSortPersonDetail(@Body RequestBody body);

    @POST("selectProjectKeyDetail")
    Observable<HttpResult<ProjectPersonMode>> selectProjectKeyDetail(@Body RequestBody body);

    @POST("officeInformation")
    Observable<HttpResult<OfficialInfoResultModel>> officeInformation(@Body RequestBody body);

    /**
     * workCalendar, addressBook, judgeBook, mediaBook and gameVenues each pair with a ById call
     * that returns one entry's detail model.
     */
    @POST("workCalendar")
    Observable<HttpResult<WorkCalendarResultModel>> workCalendar(@Body RequestBody body);

    @POST("workCalendarById")
    Observable<HttpResult<WorkCalendarDetailModel>> workCalendarById(@Body RequestBody body);

    @POST("addressBook")
    Observable<HttpResult<AddressBookResultModel>> addressBook(@Body RequestBody body);

    @POST("addressBookById")
    Observable<HttpResult<AddressBookDetailModel>> addressBookById(@Body RequestBody body);

    @POST("judgeBook")
    Observable<HttpResult<JudgeBookResultModel>> judgeBook(@Body RequestBody body);

    @POST("judgeBookById")
    Observable<HttpResult<JudgeBookDetailModel>> judgeBookById(@Body RequestBody body);

    @POST("mediaBook")
    Observable<HttpResult<MediaBookResultModel>> mediaBook(@Body RequestBody body);

    /**
     * Search by field; hits are shown by AddressBookSearchAdapter.
     */
    @POST("addressBookBySelectField")
    Observable<HttpResult<AddressBookSearchResultModel>> addressBookBySelectField(@Body RequestBody body);

    @POST("searchMarkList")
    Observable<HttpResult<Object>> searchMarkList(@Body RequestBody body);

    @POST("searchMedalInfoList")
    Observable<HttpResult<MedalDetailSearchModel>> searchMedalInfoList(@Body RequestBody body);

    @POST("mediaBookById")
    Observable<HttpResult<MediaBookDetailModel>> mediaBookById(@Body RequestBody body);

    @POST("gameVenues")
    Observable<HttpResult<StadiumResultModel>> gameVenues(@Body RequestBody body);

    @POST("gameVenuesById")
    Observable<HttpResult<StadiumDetailModel>> gameVenuesById(@Body RequestBody body);

    @POST("traffic")
    Observable<HttpResult<TransGuideModel>> traffic(@Body RequestBody body);

    @POST("editPassword")
    Observable<HttpResult<SubscribesMode>> editPassword(@Body RequestBody body);

    @POST("judgeBookBySelectField")
    Observable<HttpResult<JudgeBookSearchModel>> judgeBookBySelectField(@Body RequestBody body);

    @POST("myInfomation")
    Observable<HttpResult<MyMessageMode>> myInfomation(@Body RequestBody body);

    @POST("selectReceivePerson")
    Observable<HttpResult<MessageSeeResultModel>> selectReceivePerson(@Body RequestBody body);

    /**
     * The reply carries only returnMsg.
     */
    @POST("pushReceiveInfomation")
    Observable<HttpResult<MessageResultMode>> pushReceiveInfomation(@Body RequestBody body);

    /**
     * Returns the MyMode flags for the user's page.
     */
    @POST("my")
    Observable<HttpResult<MyMode>> my(@Body RequestBody body);

    @POST("unbind")
    Observable<HttpResult<SubscribesMode>> unbind(@Body RequestBody body);

    /**
     * Untyped like phoneId, so any update details need manual reading.
     */
    @POST("checkUpdate")
    Observable<HttpResult<Object>> checkUpdate(@Body RequestBody body);
}
