/*
 * Handles a response with no typed payload for IndexPresenter. Success tells the view a QR code
 * was hidden, failure toasts the server message, and transport errors go to BaseResponseObserver.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class ActionSubscriber extends BaseResponseObserver<Object> {
    final IndexPresenter presenter;

    ActionSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, Object data, String errorMsg) {
        // data is ignored. Only the success flag chooses between the view callback and the toast.
        if (success) {
            presenter.mRootView.onQrCodeHidden();
        } else {
            ToastIos.getInstance().show(errorMsg);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }
}
