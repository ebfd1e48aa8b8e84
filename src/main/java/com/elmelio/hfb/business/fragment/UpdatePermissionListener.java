/*
 * Permission callback for IndexFragment. Once the requested permissions are granted it asks the
 * presenter to check the app version. Both failure callbacks have empty bodies, so a denial skips
 * the check.
 */
package com.elmelio.hfb.business.fragment;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

class UpdatePermissionListener implements PermissionUtil.RequestPermission {
  final IndexFragment fragment;

  UpdatePermissionListener(IndexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRequestPermissionSuccess() {
    this.fragment.mPresenter.checkVersion();
  }

  @Override
  public void onRequestPermissionFailure(List<String> list) {
  }

  @Override
  public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
  }
}
