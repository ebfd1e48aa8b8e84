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
        void showResult(int status, int code, String result);

        void showQrCode(QRCodeInfo data);

        void showUpdateInfo(UpdateInfo data);

        void showPoints(int data);

        void showStatus(int status);

        void showQrCodes(List<QRCodeInfo> data);

        void showSignList(List<SignInfo> data);

        void onActionSuccess();

        void hideLoading();

    }

    /**
     * Only getQrCode and getUpdateInfo return typed payloads. deleteQrCode returns Object, and the
     * rest return a raw JSONObject for the caller to read.
     */
    public interface QrCodeModel extends IModel {

        Observable<BaseResponse<JSONObject>> checkSign(int type);

        Observable<BaseResponse<QRCodeInfo>> getQrCode(long qrcodeId);

        Observable<BaseResponse<JSONObject>> submitSign(int type);

        /**
         * versionCode is passed as a String, not a number.
         */
        Observable<BaseResponse<UpdateInfo>> getUpdateInfo(String versionCode);

        Observable<BaseResponse<Object>> deleteQrCode(long qrcodeId);

        Observable<BaseResponse<JSONObject>> getQrCodeStatus(long qrocdeId);

        Observable<BaseResponse<JSONObject>> getSignList();

        Observable<BaseResponse<JSONObject>> getSignInfo();

    }
}
