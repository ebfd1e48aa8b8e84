/*
 * Receives the QR-image upload result for LoginPresenter. Loading is hidden on error and on every
 * result, and onUploadSuccess is called only on success.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.elmelio.hfb.manager.BaseResponseObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class UploadObserver extends BaseResponseObserver<Object> {

    final LoginPresenter presenter;

    UploadObserver(LoginPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    @Override
    public void onResult(boolean success, int code, Object response, String msg) {
        presenter.mRootView.hideLoading();
        // A failed result shows nothing beyond hiding loading, and the response body is ignored.
        if (success) {
            presenter.mRootView.onUploadSuccess();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading(); // 确保在错误情况下也隐藏加载状态
    }
}
