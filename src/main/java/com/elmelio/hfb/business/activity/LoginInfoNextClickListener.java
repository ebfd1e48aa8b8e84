/*
 * Passes debounced taps on the next button to LoginInfoActivity.onViewClicked with the tapped
 * view, so the shared handler can tell this source apart from the others.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginInfoNextClickListener extends DebouncingOnClickListener {
  final LoginInfoActivity_ViewBinding binding;

  final LoginInfoActivity activity;

  LoginInfoNextClickListener(LoginInfoActivity_ViewBinding binding, LoginInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
