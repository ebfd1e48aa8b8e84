package com.elmelio.hfb.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elmelio.hfb.bean.BaseResponse;
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.bean.SignInfo;
import com.elmelio.hfb.bean.UpdateInfo;

import io.reactivex.Observable;

import java.util.List;

public class QrCodeContract {
    /**
     * hideLoading is declared here on top of IView, so every implementer must provide it.
     */
    public interface QrCodeView extends IView {
        void showVipInfo(int isVip, int remainDays, String expirationDate);

        void showQrCode(QRCodeInfo data);

        void showUpdateInfo(UpdateInfo data);

        void showStars(int stars);

        void showDetailStars(int stars);

        void showQrCodes(List<QRCodeInfo> data);

        void showSignList(List<SignInfo> data);

        void onQrCodeHidden();

        void hideLoading();

    }

    /**
     * Only getQrCode and getUpdateInfo return typed payloads. hideQrCode returns Object, and the
     * rest return a raw JSONObject for the caller to read.
     */
    public interface QrCodeModel extends IModel {

        Observable<BaseResponse<JSONObject>> getQrCodeBatch(int batchSize);

        Observable<BaseResponse<QRCodeInfo>> getQrCode(long orderId);

        Observable<BaseResponse<JSONObject>> submitSign(int preDays);

        /**
         * version is passed as a String, not a number.
         */
        Observable<BaseResponse<UpdateInfo>> getUpdateInfo(String version);

        Observable<BaseResponse<Object>> hideQrCode(long orderId);

        Observable<BaseResponse<JSONObject>> followQrCode(long orderId);

        Observable<BaseResponse<JSONObject>> getSignStars();

        Observable<BaseResponse<JSONObject>> getVipInfo();

    }
}
