/*
 * Debounced click handler built from a FuliFragment_ViewBinding and its FuliFragment; doClick
 * passes the clicked view to FuliFragment.onViewClicked whenever the debouncing base lets the
 * click through.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FuliCopyClickListener extends DebouncingOnClickListener {
  final FuliFragment_ViewBinding binding;
  final FuliFragment fragment;
  FuliCopyClickListener(FuliFragment_ViewBinding viewBinding, FuliFragment target){
    binding = viewBinding; fragment = target;}
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
