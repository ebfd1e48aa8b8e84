/*
 * On success, reads the dailyWageList array as SignInfo objects, reverses it and hands it to
 * IndexPresenter's view via showSignList. The loading indicator is cleared first on every result.
 * Failures produce no toast, and parse errors are caught and printed without updating the view.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.bean.SignInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;

import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class SignListSubscriber extends BaseResponseObserver<JSONObject> {
    final IndexPresenter presenter;

    SignListSubscriber(IndexPresenter presenter, RxErrorHandler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, JSONObject data, String errorMsg) {
        presenter.mRootView.hideLoading();
        if (success) {
            try {
                List<SignInfo> signList = data.getJSONArray("dailyWageList").toJavaList(SignInfo.class);
                // The list is reversed in place, so entries [a, b, c] from the server reach the
                // view as [c, b, a].
                Collections.reverse(signList);
                presenter.mRootView.showSignList(signList);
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
