/*
 * Holds the binding and the activity given at construction and forwards each debounced click to
 * the activity's shared click handler.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as VipOpenBackClickListener: a debounced click ends in VipOpenActivity.onViewClicked.
 */
class VipOpenPayClickListener extends DebouncingOnClickListener {
  final VipOpenActivity_ViewBinding binding;

  final VipOpenActivity activity;

  VipOpenPayClickListener(VipOpenActivity_ViewBinding binding, VipOpenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through, so the shared handler can tell this listener's view
    // apart from others.
    this.activity.onViewClicked(view);
  }
}
