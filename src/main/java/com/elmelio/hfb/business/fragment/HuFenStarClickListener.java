/*
 * Debounced click handler holding a HuFenFragment_ViewBinding and its HuFenFragment; doClick
 * passes the clicked view straight to HuFenFragment.onViewClicked when the debouncing base accepts
 * the click.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuFenStarClickListener extends DebouncingOnClickListener {
  final HuFenFragment_ViewBinding binding;
  final HuFenFragment fragment;
  HuFenStarClickListener(HuFenFragment_ViewBinding viewBinding, HuFenFragment fragment1){binding = viewBinding; fragment = fragment1;}
  @Override
  public void doClick(View view) {   fragment.onViewClicked(view);     }
}
