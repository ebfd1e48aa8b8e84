/*
 * Shows one QR code on IndexPresenter's view. onResult always clears the loading indicator first.
 * It then passes the typed QRCodeInfo to showQrCode on success, or toasts errorMsg on failure.
 * onError defers to BaseResponseObserver and then clears the indicator as well.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class QRCodeInfoSubscriber extends BaseResponseObserver<QRCodeInfo> {
    final IndexPresenter presenter;

    QRCodeInfoSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, QRCodeInfo data, String errorMsg) {
        presenter.mRootView.hideLoading();
        if (success) {
            // The bean arrives already typed, so no JSON parsing happens here, unlike the list
            // subscribers.
            presenter.mRootView.showQrCode(data);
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
