package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as the first listener: a debounced click ends in VipOpenActivity.onViewClicked.
 */
class VipOpenSecondClickListener extends DebouncingOnClickListener {
  final VipOpenActivity_ViewBinding binding;

  final VipOpenActivity activity;

  VipOpenSecondClickListener(VipOpenActivity_ViewBinding binding, VipOpenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
