/*
 * RetrofitFactory turns this interface into the live client. Each method returns a cold RxJava
 * Observable that sends its request only when subscribed, and it sends the request again for each
 * new subscription. Gson decodes the reply into a BaseBean with the declared data type. Callers
 * pass the Observable through RetrofitFactory.compose or composeAndAutoDispose and subscribe a
 * SmartObserver, which separates success from failure by the envelope's code.
 */
package com.sytenex.zfcg.common.http;

import com.porster.gift.model.KehoulianxiBean;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.main.home.bean.AppConfigBean;
import com.sytenex.zfcg.main.home.bean.CheckCodeBean;
import com.sytenex.zfcg.main.home.bean.HomeIndexBean;
import com.sytenex.zfcg.main.home.bean.TearcherBean;
import com.sytenex.zfcg.main.home.bean.UserNoticeBean;
import com.sytenex.zfcg.main.home.bean.VideoBean;
import com.sytenex.zfcg.main.login.bean.CMineBean;
import com.sytenex.zfcg.main.login.bean.LoginBean;
import com.sytenex.zfcg.main.login.bean.LzWxPayBean;
import com.sytenex.zfcg.main.login.bean.SpalshBean;
import com.sytenex.zfcg.main.mine.bean.CertficatBean;
import com.sytenex.zfcg.main.mine.bean.CodeBean;
import com.sytenex.zfcg.main.mine.bean.CodeListBean;
import com.sytenex.zfcg.main.mine.bean.JigouBean;
import com.sytenex.zfcg.main.mine.bean.KaoshiBean;
import com.sytenex.zfcg.main.mine.bean.Myinfo;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;
import com.sytenex.zfcg.main.mine.bean.WorkPlaceBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's API: each call is a form POST to the path of its own name, answered with a
 * BaseBean envelope.
 */
public interface APIFunction {

    @FormUrlEncoded
    @POST("login")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<BaseBean<Myinfo>> getUserInfo(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("getUserexist")
    Observable<BaseBean<Myinfo>> getUserexist(@FieldMap Map<String, String> map);

    /**
     * The reply's data is declared String, so an object or array there makes Gson's decoding fail,
     * and the Observable ends in onError rather than onNext.
     */
    @FormUrlEncoded
    @POST("smsSend")
    Observable<BaseBean<String>> smsSend(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseBean<String>> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("upadatePwd")
    Observable<BaseBean<String>> upadatePwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("upadateUser")
    Observable<BaseBean<String>> upadateUser(@FieldMap Map<String, String> map);

    /**
     * This uses multipart instead of form encoding: every part in the list is sent as given, so
     * each part needs its own name and body, as MultipartBody.Part.createFormData provides.
     */
    @Multipart
    @POST("upload")
    Observable<BaseBean<String>> upload(@Part List<MultipartBody.Part> parts);

    /**
     * data must be a JSON array here. A JSON null gives a null list, and anything else fails
     * decoding.
     */
    @FormUrlEncoded
    @POST("getSpalshPicOrVedio")
    Observable<BaseBean<ArrayList<SpalshBean>>> getSpalshPicOrVedio(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getConfig")
    Observable<BaseBean<AppConfigBean>> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getIndex")
    Observable<BaseBean<HomeIndexBean>> getIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getUserNoticelist")
    Observable<BaseBean<ArrayList<UserNoticeBean>>> getUserNoticelist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkUserAuth")
    Observable<BaseBean<CheckCodeBean>> checkUserAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bindCode")
    Observable<BaseBean<String>> bindCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bindRes")
    Observable<BaseBean<String>> bindRes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getTeacherdes")
    Observable<BaseBean<TearcherBean>> getTeacherdes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("workPlaceList")
    Observable<BaseBean<ArrayList<WorkPlaceBean>>> workPlaceList(@FieldMap Map<String, String> map);

    /**
     * The nested question and option types are also decoded by field name.
     */
    @FormUrlEncoded
    @POST("getexamTimuList")
    Observable<BaseBean<KehoulianxiBean>> getexamTimuList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pushInfoExamDetail")
    Observable<BaseBean<String>> pushInfoExamDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getExamList")
    Observable<BaseBean<KaoshiBean>> getExamList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("certList")
    Observable<BaseBean<ArrayList<CertficatBean>>> certList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("workList")
    Observable<BaseBean<ArrayList<WorkExpericeBean>>> workList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("workAdd")
    Observable<BaseBean<String>> workAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("workUpdate")
    Observable<BaseBean<String>> workUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getOrderList")
    Observable<BaseBean<CodeBean>> getOrderList(@FieldMap Map<String, String> map);

    @POST("codeList")
    Observable<BaseBean<ArrayList<CodeListBean>>> codeList();

    @FormUrlEncoded
    @POST("order_pay")
    Observable<BaseBean<LzWxPayBean>> order_pay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("compneyList")
    Observable<BaseBean<ArrayList<JigouBean>>> compneyList(@FieldMap Map<String, String> map);

    /**
     * This returns the same element type as compneyList, so either result can fill the same list.
     */
    @FormUrlEncoded
    @POST("companyFindName")
    Observable<BaseBean<ArrayList<JigouBean>>> companyFindName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateCompney")
    Observable<BaseBean<String>> updateCompney(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCMine")
    Observable<BaseBean<CMineBean>> getCMine(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateCmine")
    Observable<BaseBean<String>> updateCmine(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getTrainVideoList")
    Observable<BaseBean<ArrayList<VideoBean>>> getTrainVideoList(@FieldMap Map<String, String> map);
}
