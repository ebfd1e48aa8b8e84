/*
 * Butter Knife click listener that forwards a click to HuFenFragment.onViewClicked, which switches
 * on the view id; DebouncingOnClickListener ignores rapid repeat clicks.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuFenHeadClickListener extends DebouncingOnClickListener {
  final HuFenFragment_ViewBinding viewBinding;
  final HuFenFragment fragment;

  HuFenHeadClickListener(HuFenFragment_ViewBinding binding, HuFenFragment fragment) {
    super();
    this.viewBinding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
