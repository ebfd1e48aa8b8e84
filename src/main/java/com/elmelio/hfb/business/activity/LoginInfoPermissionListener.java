/*
 * Permission-request callback for LoginInfoActivity. None of its three outcomes runs any code, so
 * a grant, a denial or a permanent denial all leave the activity untouched by this listener.
 */
package com.elmelio.hfb.business.activity;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

class LoginInfoPermissionListener implements PermissionUtil.RequestPermission {
    final LoginInfoActivity activity;

    LoginInfoPermissionListener( LoginInfoActivity loginInfoActivity) {
        this.activity = loginInfoActivity;
    }

    @Override
    public void onRequestPermissionSuccess() {

    }

    @Override
    public void onRequestPermissionFailure(List<String> list) {

    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {

    }
}
