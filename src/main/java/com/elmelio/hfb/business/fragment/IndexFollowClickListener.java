/*
 * Butter Knife click listener that forwards the clicked view to IndexFragment.onViewClicked;
 * DebouncingOnClickListener ignores rapid repeat clicks.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFollowClickListener extends DebouncingOnClickListener {
  final IndexFragment_ViewBinding viewBinding;
  final IndexFragment fragment;

  IndexFollowClickListener(IndexFragment_ViewBinding binding, IndexFragment fragment) {
    super();
    this.viewBinding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
