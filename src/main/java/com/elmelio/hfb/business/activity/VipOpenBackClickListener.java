/*
 * Passes each click that gets through DebouncingOnClickListener's debounce on to
 * VipOpenActivity.onViewClicked, together with the clicked view.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipOpenBackClickListener extends DebouncingOnClickListener {
  final VipOpenActivity_ViewBinding binding;

  final VipOpenActivity activity;

  VipOpenBackClickListener(VipOpenActivity_ViewBinding binding, VipOpenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class's onClick calls this only when no other debounced click is already pending.
   */
  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
