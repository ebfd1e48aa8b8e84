/*
 * Completes the WeChat login step. On success it stores the returned token in the cached user
 * info, saves that info and starts the bind-status check. On failure it toasts the server message.
 * Loading is hidden on error and on every result.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps the WeChat unionId so the follow-up bind-status check uses the same unionId that logged
 * in.
 */
class LoginTokenObserver extends BaseResponseObserver<JSONObject> {

    final LoginPresenter presenter;
    final String unionId;

    LoginTokenObserver(LoginPresenter baseRulePresenter, RxErrorHandler rxErrorHandler, String unionId) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
        this.unionId = unionId;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, JSONObject response, String msg) {
        presenter.mRootView.hideLoading();
        if (success) {
            String token = response.getString("token");
            // getString yields null when the response has no token, and that null is stored as it
            // is.
            UserManager.getInstance().getUserInfo().setToken(token);
            UserManager.getInstance().saveUserInfo(UserManager.getInstance().getUserInfo());
            // Runs after the save, and shows loading again right after it was hidden above.
            presenter.checkBindStatus(unionId);
        } else {
            ToastIos.getInstance().show(msg);
        }
    }
}
