package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Handles the result of fetchVipProducts. It hides loading first, then passes the JSON to
 * showHomeData on success or toasts the server message otherwise.
 */
class VipInfoObserver extends BaseResponseObserver<JSONObject> {

    final VipPresenter presenter;

    VipInfoObserver(VipPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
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
        if (success) {
            presenter.mRootView.showHomeData(response);
        } else {
            ToastIos.getInstance().show(msg);
        }
    }
}
