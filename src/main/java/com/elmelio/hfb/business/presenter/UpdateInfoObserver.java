/*
 * Receives the update check started by IndexPresenter.checkVersion. It hides loading on error and
 * on every result, and passes the UpdateInfo to showUpdateInfo only when the result is a success.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class UpdateInfoObserver extends BaseResponseObserver<UpdateInfo> {

    final IndexPresenter presenter;

    UpdateInfoObserver(IndexPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, UpdateInfo response, String msg) {
        presenter.mRootView.hideLoading();
        // A non-success result is dropped without any message.
        if (success) {
            presenter.mRootView.showUpdateInfo(response);
        }
    }
}
