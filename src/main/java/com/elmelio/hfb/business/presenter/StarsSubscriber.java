/*
 * Reports a star count to IndexPresenter's view via showStars. Each result first clears the
 * loading indicator, then success reads the stars field and failure toasts. onError lets
 * BaseResponseObserver handle the throwable and then clears the indicator, so it does not stay up
 * after a transport error.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class StarsSubscriber extends BaseResponseObserver<JSONObject> {
    final IndexPresenter presenter;

    StarsSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, JSONObject data, String errorMsg) {
        // Hiding before the branch means both outcomes leave the indicator off.
        presenter.mRootView.hideLoading();
        if (success) {
            // stars is passed on exactly as getIntValue returns it. A failed result toasts errorMsg instead.
            presenter.mRootView.showStars(data.getIntValue("stars"));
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
