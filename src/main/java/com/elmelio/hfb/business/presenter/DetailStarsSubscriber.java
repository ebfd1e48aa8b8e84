/*
 * Reports a star count to IndexPresenter's view through showDetailStars. onResult clears the
 * loading indicator first, then either shows the stars field or toasts errorMsg. onError lets
 * BaseResponseObserver handle the throwable, then clears the indicator too.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class DetailStarsSubscriber extends BaseResponseObserver<JSONObject> {
    final IndexPresenter presenter;

    DetailStarsSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, JSONObject data, String errorMsg) {
        presenter.mRootView.hideLoading();
        if (success) {
            // getIntValue yields 0 when stars is absent, so a success without that field shows 0.
            presenter.mRootView.showDetailStars(data.getIntValue("stars"));
        } else {
            ToastIos.getInstance().show(errorMsg);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        // Clearing here as well keeps the indicator from staying up when the request fails before
        // onResult.
        presenter.mRootView.hideLoading();
    }
}
