/*
 * Declares the app's HTTP endpoints for Retrofit, which generates an implementation whose methods
 * each return an RxJava Observable that runs the request when subscribed. Most calls share the
 * data, source, app_key and client_id query values. Most responses are decoded into a BaseModel
 * wrapper around an endpoint-specific payload, while departs and block decode a bare list. Every
 * path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path the base URL carries.
 */
package com.fast.association.api;

import com.fast.association.base.mvp.BaseModel;
import com.fast.association.bean.DeptListBean;
import com.fast.association.bean.GetMaxServiceBean;
import com.fast.association.bean.MechanismBean;
import com.fast.association.bean.NewsListBean;
import com.fast.association.bean.RolesListBean;
import com.fast.association.bean.SettlementBean;
import com.fast.association.bean.SettlementGoodsLsitBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No method declares a header parameter; the access token travels only as the access_token query
 * value, in myupload, newsdetail and contentDetail.
 */
public interface ApiServer {

    /**
     * With Object as the type argument the payload has no compile-time shape, so callers of this
     * and every other BaseModel<Object> method must cast or re-parse what the converter produced.
     */
    @GET("/api/app/init/getAppInfo")
    Observable<BaseModel<Object>> getAppInfo(@Query("app_id") String app_id);

    /**
     * As a GET, all three values are appended to the URL query string.
     */
    @GET("/api/app/init/install")
    Observable<BaseModel<String>> install(@Query("app_key") String app_key, @Query("os") String os, @Query("version") String version);

    @GET("/api/app/client/open")
    Observable<BaseModel<String>> open(@Query("app_key") String app_key, @Query("client_id") String client_id, @Query("channel") String channel);

    @GET("/api/getAppExt")
    Observable<BaseModel<Object>> getAppExt(@Query("app_key") String app_key, @Query("attr_key") String attr_key);

    @POST("/api/app/client/upgradeV2")
    Observable<BaseModel<Object>> upgradeV2(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/loginByMobileVc")
    Observable<BaseModel<String>> loginByMobileVc(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @Multipart
    @POST("/api/user/avatar_set")
    Observable<BaseModel<String>> myupload(@Part MultipartBody.Part img, @Query("client_id") String id, @Query("access_token") String token, @Query("app_key") String key, @Query("source") String source);


    /**
     * Shares its path with upload below but sends the file as a multipart part and no query values
     * at all.
     */
    @Multipart
    @POST("/api/wacd/upload")
    Observable<BaseModel<String>> file(@Part MultipartBody.Part img);


    @POST("/api/wacd/modifyInfo")
    Observable<BaseModel<String>> modifyInfo(@Query("source") String source, @Query("id") String id, @Query("name") String name, @Query("mobile") String mobile, @Query("country_name") String country_name,
                                             @Query("unit") String unit, @Query("depart_id") String depart_id, @Query("depart") String depart, @Query("info") String info, @Query("auth_imgs") String auth_imgs, @Query("invite_code") String invite_code);


    /**
     * Same endpoint as file above, but img is a plain query string value with no body, so a long
     * value lengthens the URL itself.
     */
    @POST("/api/wacd/upload")
    Observable<BaseModel<Object>> upload(@Query("img") String img);


    /**
     * A GET with only data and source; app_key and client_id are not sent on this call.
     */
    @GET("/api/wacd/group/listRecommend")
    Observable<BaseModel<Object>> listRecommend(@Query("data") String data, @Query("source") String source);


    @POST("/api/wacd/group/create")
    Observable<BaseModel<Object>> creategroup(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    /**
     * Takes no parameters and decodes the response body directly into the list, with no BaseModel
     * wrapper around it.
     */
    @GET("/api/yx/data/departs")
    Observable<List<DeptListBean>> departs();


    /*用户基础接口*/
    @GET("/api/wacd/getUser")
    Observable<BaseModel<Object>> getUser(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/mobile_vc")
    Observable<BaseModel<String>> mobile_vc(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/findPassword")
    Observable<BaseModel<Object>> findPassword(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/user/registerIM")
    Observable<BaseModel<Object>> registerIM(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);



    /*协会接口*/
    @POST("/api/wacd/orgList")
    Observable<BaseModel<Object>> orgList(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/applyMember")
    Observable<BaseModel<Object>> applyMember(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    //文章资讯列表
    @GET("/api/wacd/news/list")
    Observable<BaseModel<NewsListBean>> newslist(@Query("page") String page, @Query("page_size") String pageSize, @Query("type") String type,@Query("recommend_content") String recommend_content);





    /**
     * The id argument replaces {id} in the path; Retrofit percent-encodes it as one segment, so a
     * slash inside id is escaped rather than adding a path level.
     */
    @GET("/api/wacd/news/{id}")
    Observable<BaseModel<GetMaxServiceBean>> newsdetail(@Path("id") String id, @Query("client_id") String client_id, @Query("access_token") String access_token, @Query("app_key") String app_key, @Query("source") String source);




    /*用户管理列表*/
    @GET("/api/wacd/user/list")
    Observable<BaseModel<RolesListBean>> wacdlist(@Query("page") String page, @Query("page_size") String page_size, @Query("search_name") String search_name);


    /*通用接口*/
    @GET("/api/wacd/user/contentList")
    Observable<BaseModel<SettlementBean>> contentList(@Query("page") String page, @Query("page_size") String page_size, @Query("account_id") String account_id);

    /**
     * Same shape as newsdetail: id fills the path while token and app identity go as query values;
     * only the path and payload type differ.
     */
    @GET("/api/wacd/user/contentDetail/{id}")
    Observable<BaseModel<MechanismBean>> contentDetail(@Path("id") String id, @Query("client_id") String client_id, @Query("access_token") String access_token, @Query("app_key") String app_key, @Query("source") String source);


    /**
     * The second call here whose response is a bare list, decoded into an ArrayList of
     * SettlementGoodsLsitBean rather than a BaseModel.
     */
    @POST("/api/content/block")
    Observable<ArrayList<SettlementGoodsLsitBean>> block(@Query("code") String code, @Query("versionName") String versionName,@Query("single") String single);


    /*会诊接口*/
    @POST("/api/wacd/video/categoryList")
    Observable<BaseModel<Object>> categoryList(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/video/save")
    Observable<BaseModel<Object>> videosave(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/uploadVideo")
    @Multipart
    Observable<BaseModel<String>> uploadVideo(@Part MultipartBody.Part video);


    /**
     * Unlike its neighbours, this path sits under /api/v2/case rather than /api/wacd.
     */
    @POST("/api/v2/case/mycreate")
    Observable<BaseModel<String>> mycreate(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/video/list")
    Observable<BaseModel<Object>> videolist(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/video/detail")
    Observable<BaseModel<Object>> videodetail(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/video/reward")
    Observable<BaseModel<Object>> reward(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/video/commentList")
    Observable<BaseModel<Object>> commentList(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/video/saveComment")
    Observable<BaseModel<Object>> saveComment(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/group/updGroup")
    Observable<BaseModel<Object>> updGroup(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/group/dismiss")
    Observable<BaseModel<Object>> dismiss(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    /*直播接口*/
    @POST("/api/wacd/live/create")
    Observable<BaseModel<Object>> create(@Query("data") String data,@Query("source") String source,@Query("app_key") String app_key,@Query("client_id") String client_id);

    /**
     * A GET with the full four-value set, so the data string ends up in the URL just as on the
     * POST calls; livelist and huizhenlist differ only in path.
     */
    @GET("/api/wacd/live/list")
    Observable<BaseModel<Object>> livelist(@Query("data") String data,@Query("source") String source,@Query("app_key") String app_key,@Query("client_id") String client_id);

    @GET("/api/wacd/live/consultationList")
    Observable<BaseModel<Object>> huizhenlist(@Query("data") String data,@Query("source") String source,@Query("app_key") String app_key,@Query("client_id") String client_id);

    @POST("/api/wacd/live/update")
    Observable<BaseModel<Object>> updatelive(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/live/reward")
    Observable<BaseModel<Object>> livereward(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/live/delete")
    Observable<BaseModel<Object>> deletelive(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/consultation/apply")
    Observable<BaseModel<Object>> createhuizhen(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    @POST("/api/wacd/likeOrCancelLike")
    Observable<BaseModel<Object>> likeOrCancelLike(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/goldCoin/info")
    Observable<BaseModel<Object>> goldCoinInfo(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);

    @POST("/api/wacd/goldCoin/list")
    Observable<BaseModel<Object>> goldCoinList(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);


    /**
     * Same parameters and RolesListBean payload as wacdlist; only the path differs, so both decode
     * the same way.
     */
    @GET("/api/wacd/group/getImUserList")
    Observable<BaseModel<RolesListBean>> getImUserList(@Query("page") String page, @Query("page_size") String page_size, @Query("search_name") String search_name);

    /**
     * A GET carrying total_fee, pay_count and pay_channel as query values; Retrofit sends the
     * strings as given, so formatting the amount is up to the caller.
     */
    @GET("/api/wacd/goldCoin/createOrder")
    Observable<BaseModel<Object>> createOrder(@Query("user_id") String user_id, @Query("source") String source, @Query("total_fee") String total_fee, @Query("pay_count") String pay_count, @Query("pay_channel") String pay_channel);


    /**
     * The path nests list under consultation/apply, whose bare form is the createhuizhen endpoint;
     * the two are distinct URLs.
     */
    @POST("/api/wacd/consultation/apply/list")
    Observable<BaseModel<Object>> consultationlist(@Query("data") String data, @Query("source") String source, @Query("app_key") String app_key, @Query("client_id") String client_id);



}
