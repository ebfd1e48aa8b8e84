/*
 * Reads the bind-status response for LoginPresenter. It hides loading on both error and result,
 * and on success it calls onNoQrCode or onHasQrCode depending on the isUploadQR flag.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class LoginStatusObserver extends BaseResponseObserver<JSONObject> {

    final LoginPresenter presenter;

    LoginStatusObserver(LoginPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, JSONObject response, String msg) {
        presenter.mRootView.hideLoading();
        // A non-success result only hides loading, and no message is shown here.
        if (success) {
            int isWX = response.getIntValue("IsBindWx");
            // getIntValue returns 0 for a missing key, so a response without isUploadQR takes the
            // onNoQrCode path.
            int isUpload = response.getIntValue("isUploadQR");
            // Any nonzero value counts as uploaded; for example, 1 and 2 both lead to onHasQrCode.
            if (isUpload == 0) {
                presenter.mRootView.onNoQrCode();
            } else {
                presenter.mRootView.onHasQrCode();
            }
        }
    }
}
