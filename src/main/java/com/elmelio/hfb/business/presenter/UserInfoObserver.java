/*
 * Receives user info for HuFenPresenter. On success it keeps the current token, saves the new info
 * and shows it. Loading is hidden on error and on every result.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.manager.UserManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class UserInfoObserver extends BaseResponseObserver<UserInfo> {

    final HuFenPresenter presenter;

    UserInfoObserver(HuFenPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, UserInfo response, String msg) {
        presenter.mRootView.hideLoading();
        if (success) {
            // saveUserInfo stores the response object, so the cached token is copied in first;
            // otherwise the saved info would carry the response's own token.
            response.setToken(UserManager.getInstance().getUserInfo().getToken());
            UserManager.getInstance().saveUserInfo(response);
            presenter.mRootView.showUserInfo(response);
        }
    }
}
