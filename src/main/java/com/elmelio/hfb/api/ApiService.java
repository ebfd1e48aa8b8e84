/*
 * Declares the server endpoints as Retrofit methods. Each one returns an RxJava Observable that
 * emits a single BaseResponse, and subscribing to it is what sends the request. Most payloads stay
 * as fastjson JSONObjects that callers read by key. getUserInfo, getQrCode and getUpdateInfo are
 * parsed into beans instead. The converter that App registers on the Retrofit instance writes the
 * request bodies and parses every response.
 */
package com.elmelio.hfb.api;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.bean.BaseResponse;
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.bean.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls. Paths are relative to the Retrofit base URL; every request carries the
 * stored token in the "token" header.
 */
public interface ApiService {

    @POST("user/login")
    Observable<BaseResponse<JSONObject>> login(@Body JSONObject body);

    @POST("user/bind")
    Observable<BaseResponse<JSONObject>> getBindStatus(@Body JSONObject body);

    @POST("user/checkCode")
    Observable<BaseResponse<JSONObject>> checkInvitationCode(@Body JSONObject body);

    /**
     * The caller builds the body itself; Retrofit passes a RequestBody through without the
     * converter. The payload is typed as Object, so it is not parsed into a bean.
     */
    @POST("user/upload")
    Observable<BaseResponse<Object>> uploadImage(@Body RequestBody body);

    @GET("user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    @GET("user/center")
    Observable<BaseResponse<JSONObject>> getUserCenter();

    @GET("user/fans")
    Observable<BaseResponse<JSONObject>> getActiveFans();

    @GET("user/ledger")
    Observable<BaseResponse<JSONObject>> getConsumptions();

    @GET("offer/list")
    Observable<BaseResponse<JSONObject>> getStarOrders();

    @POST("offer/exchange")
    Observable<BaseResponse<JSONObject>> exchangeOffer(@Body JSONObject body);

    @POST("qrcode/batch")
    Observable<BaseResponse<JSONObject>> getQrCodeBatch(@Body JSONObject body);

    /**
     * orderId goes into the query string, so order 42 requests qrcode/get?orderId=42 relative to
     * the base URL.
     */
    @GET("qrcode/get")
    Observable<BaseResponse<QRCodeInfo>> getQrCode(@Query("orderId") long orderId);

    @POST("qrcode/follow")
    Observable<BaseResponse<JSONObject>> followQrCode(@Body JSONObject body);

    /**
     * The payload is untyped here, so the response code and detail are all there is to act on.
     */
    @POST("qrcode/hide")
    Observable<BaseResponse<Object>> hideQrCode(@Body JSONObject body);

    @POST("sign/submit")
    Observable<BaseResponse<JSONObject>> submitSign(@Body JSONObject body);

    @GET("sign/stars")
    Observable<BaseResponse<JSONObject>> getSignStars();

    @GET("vip/info")
    Observable<BaseResponse<JSONObject>> getVipInfo();

    @GET("vip/order")
    Observable<BaseResponse<JSONObject>> getVipOrder();

    /**
     * A POST with a body, unlike the other reads, and its payload is parsed into UpdateInfo.
     */
    @POST("app/update")
    Observable<BaseResponse<UpdateInfo>> getUpdateInfo(@Body JSONObject body);
}
