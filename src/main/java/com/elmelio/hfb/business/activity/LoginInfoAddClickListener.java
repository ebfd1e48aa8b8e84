/*
 * Routes taps to LoginInfoActivity.onViewClicked and passes the tapped view along;
 * DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so the handler
 * runs at most once per burst of taps.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as LoginInfoNextClickListener, for the add-image area.
 */
class LoginInfoAddClickListener extends DebouncingOnClickListener {
  final LoginInfoActivity_ViewBinding binding;

  final LoginInfoActivity activity;

  LoginInfoAddClickListener(LoginInfoActivity_ViewBinding binding,
      LoginInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
