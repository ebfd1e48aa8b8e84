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

        void onCodeSent();

        void onUploadSuccess();

        void showError();

        void onSubmitSuccess();

    }

    /**
     * uploadImage takes an already built OkHttp RequestBody. submitFeedback sends only imageCount,
     * not the images themselves.
     */
    public interface SubmitModel extends IModel {
        Observable<BaseResponse<JSONObject>> getVerifyCode(String phone);

        Observable<BaseResponse<JSONObject>> submitFeedback(String tel, String telCode, String title, String content, int imageCount);

        Observable<BaseResponse<Object>> uploadImage(RequestBody code);

        Observable<BaseResponse<JSONObject>> checkPhone(String phone);

    }
}
