package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Never touches the loading indicator, because checkInvitationCode never shows one. Errors are left to
 * the base handler, and a non-success result toasts the server message.
 */
class InvitationCodeObserver extends BaseResponseObserver<JSONObject> {

    final LoginPresenter presenter;

    InvitationCodeObserver(LoginPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    /**
     * Only the base handler reports the error. The view is not told that the check failed.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);

    }

    @Override
    public void onResult(boolean success, int code, JSONObject response, String msg) {
        // The payload is never read, and success alone marks the code valid.
        if (success) {
            presenter.mRootView.onInvitationCodeValid();
        } else {
            ToastIos.getInstance().show(msg);
        }
    }
}
