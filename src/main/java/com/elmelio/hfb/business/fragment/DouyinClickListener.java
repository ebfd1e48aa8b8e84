/*
 * Behaves exactly like AutoClickListener: each debounced click goes to MoreFragment.onViewClicked
 * with the view that was clicked.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DouyinClickListener extends DebouncingOnClickListener {
  final MoreFragment_ViewBinding binding;
  final MoreFragment fragment;
  DouyinClickListener(MoreFragment_ViewBinding viewBinding, MoreFragment target){
    binding = viewBinding; fragment = target;}
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
