/*
 * Passes debounced taps on the no-image view to LoginInfoActivity.onViewClicked with the tapped
 * view, so the shared handler can tell this source apart.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginInfoNoImageClickListener extends DebouncingOnClickListener {
  final LoginInfoActivity_ViewBinding binding;

  final LoginInfoActivity activity;

  LoginInfoNoImageClickListener(LoginInfoActivity_ViewBinding binding,
      LoginInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
