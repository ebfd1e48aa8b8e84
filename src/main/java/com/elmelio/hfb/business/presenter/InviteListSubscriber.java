/*
 * Handles a JSONObject reply for HuFenPresenter. It hides the view's loading indicator on both
 * error and result, and on success turns the "invitationList" array into InviteRecordInfo items
 * for showInviteRecords.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.bean.InviteRecordInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class InviteListSubscriber extends BaseResponseObserver<JSONObject> {

    InviteListSubscriber(HuFenPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    private final HuFenPresenter presenter;

    @Override
    public void onError(@NonNull Throwable e) {
        // Base error handling runs first, then the indicator is hidden so a failed call does not
        // leave it showing.
        super.onError(e);
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, JSONObject data, String msg) {
        // This runs before the success check, so unsuccessful replies also clear the indicator.
        presenter.mRootView.hideLoading();
        if (success) {
            try {
                // Null data or a missing key ends in an exception caught below, and
                // showInviteRecords is then never called.
                List<InviteRecordInfo> list = data.getJSONArray("invitationList").toJavaList(InviteRecordInfo.class);
                presenter.mRootView.showInviteRecords(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
