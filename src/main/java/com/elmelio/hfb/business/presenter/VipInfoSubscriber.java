/*
 * Passes VIP status to IndexPresenter's view. onResult clears loading, then on success reads
 * isVIP, remainDays and expirationDate and calls showVipInfo, or toasts errorMsg on failure.
 * onError defers to BaseResponseObserver and clears loading.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class VipInfoSubscriber extends BaseResponseObserver<JSONObject> {
    final IndexPresenter presenter;

    VipInfoSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, JSONObject data, String errorMsg) {
        presenter.mRootView.hideLoading();
        if (success) {
            try {
                // Missing int fields read as 0 and a missing expirationDate reads as null, so
                // {"isVIP":1} gives showVipInfo(1, 0, null). Any exception, such as an unparseable
                // number, is caught and printed.
                presenter.mRootView.showVipInfo(data.getIntValue("isVIP"), data.getIntValue("remainDays"), data.getString("expirationDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastIos.getInstance().show(errorMsg);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }
}
