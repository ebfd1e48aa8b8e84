package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the first listener; a separate instance lets each bound view keep its own
 * debounce.
 */
class LoginInfoSecondClickListener extends DebouncingOnClickListener {
  final LoginInfoActivity_ViewBinding binding;

  final LoginInfoActivity activity;

  LoginInfoSecondClickListener(LoginInfoActivity_ViewBinding binding,
      LoginInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
