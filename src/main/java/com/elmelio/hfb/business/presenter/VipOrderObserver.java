package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Handles the result of fetchVipOrder. It hides loading first, then passes the JSON to
 * startWechatPay on success or toasts the server message otherwise.
 */
class VipOrderObserver extends BaseResponseObserver<JSONObject> {

    final VipPresenter presenter;

    VipOrderObserver(VipPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        // The loader is hidden on errors too, after the handler has reported them.
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, JSONObject response, String msg) {
        presenter.mRootView.hideLoading();
        if (success) {
            // The whole success payload goes to startWechatPay unread, so a null payload arrives
            // as null.
            presenter.mRootView.startWechatPay(response);
        } else {
            ToastIos.getInstance().show(msg);
        }
    }
}
