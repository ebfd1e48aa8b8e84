/*
 * Declares the view callbacks and the model calls for the invitation-code, login, image-upload and
 * bind-status flow. Each model call returns an RxJava Observable that wraps a BaseResponse. The
 * view methods are how a presenter reports loading, validation, upload success and whether a QR
 * code is present.
 */
package com.elmelio.hfb.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elmelio.hfb.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SubmitContract {
    public interface SubmitView extends IView {
        void showLoading();

        void hideLoading();

        void onInvitationCodeValid();

        void onUploadSuccess();

        void onNoQrCode();

        void onHasQrCode();

    }

    /**
     * uploadImage takes an already built OkHttp RequestBody.
     */
    public interface SubmitModel extends IModel {
        Observable<BaseResponse<JSONObject>> checkInvitationCode(String code);

        Observable<BaseResponse<JSONObject>> login(String unionID, String openID, String nick, String avatar, int channel);

        Observable<BaseResponse<Object>> uploadImage(RequestBody body);

        Observable<BaseResponse<JSONObject>> getBindStatus(String unionID);

    }
}
