/*
 * Turns a JSON payload into a list of QRCodeInfo for IndexPresenter's view. The loading indicator
 * is cleared first. Only a successful response is parsed and shown, and a failed one shows nothing
 * and raises no toast. onError defers to BaseResponseObserver, then clears the indicator.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class QrListSubscriber extends BaseResponseObserver<JSONObject> {
    final IndexPresenter presenter;

    QrListSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, JSONObject data, String errorMsg) {
        presenter.mRootView.hideLoading();
        if (success) {
            List<QRCodeInfo> qrList;
            try {
                // If qrList is missing, getJSONArray gives null and the exception that follows is
                // caught and printed, so showQrCodes is not called. An empty array still reaches
                // the view as an empty list.
                qrList = data.getJSONArray("qrList").toJavaList(QRCodeInfo.class);
                presenter.mRootView.showQrCodes(qrList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }
}
