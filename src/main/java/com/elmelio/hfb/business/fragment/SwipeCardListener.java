/*
 * Receives card-stack callbacks from SwipeFlingView and logs most of them. Each card exit
 * increments the fragment's swipedCount, and every fifth exit resets that count and asks the
 * fragment's presenter for a new QR code batch. The state lives in IndexFragment's swipedCount and
 * qrCodes, so the fragment and this listener share them.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;

import com.elmelio.hfb.util.Logger;
import com.elmelio.hfb.view.SwipeFlingView;

/**
 * Handles swipes for the IndexFragment card stack. Left and right exits both count towards the
 * same swipedCount.
 */
class SwipeCardListener implements SwipeFlingView.OnSwipeFlingListener {
  final IndexFragment fragment;

  SwipeCardListener(IndexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean canLeftCardExit() {
    return false;
  }

  @Override
  public boolean canRightCardExit() {
    return false;
  }

  @Override
  public void onAdapterAboutToEmpty(int itemsInAdapter) {
    Logger.debug("onAdapterAboutToEmpty");
  }

  @Override
  public void onAdapterEmpty() {
    Logger.debug("onAdapterEmpty");
  }

  @Override
  public void onEndDragCard() {
    Logger.debug("onEndDragCard");
  }

  @Override
  public void onLeftCardExit(View view, Object dataObject, boolean triggerByTouchMove) {
    // Logs the size of the fragment's qrCodes list at each exit.
    Logger.debug("onLeftCardExit list=" + this.fragment.qrCodes.size());
    // Starting from 0, exits one to four only increment. The fifth makes 5 % 5 == 0, resets the
    // count to 0 and fetches, so the count stays between 0 and 4 between calls.
    ++this.fragment.swipedCount;
    // every fifth swiped card triggers a reload
    if (this.fragment.swipedCount % 5 == 0) {
      this.fragment.swipedCount = 0;
      this.fragment.mPresenter.fetchQrCodeBatch();
    }

  }

  @Override
  public void onPreCardExit() {
    Logger.debug("onPreCardExit");
  }

  @Override
  public void onRightCardExit(View view, Object dataObject, boolean triggerByTouchMove) {
    Logger.debug("onRightCardExit list=" + this.fragment.qrCodes.size());
    // Uses the same rule as left exits, so three left exits and then two right exits also trigger
    // a fetch on the fifth.
    ++this.fragment.swipedCount;
    // every fifth swiped card triggers a reload
    if (this.fragment.swipedCount % 5 == 0) {
      this.fragment.swipedCount = 0;
      this.fragment.mPresenter.fetchQrCodeBatch();
    }

  }

  @Override
  public void onScroll(View view, float progress) {
  }

  @Override
  public void onStartDragCard() {
  }

  @Override
  public void onSuperLike(View view, Object dataObject, boolean triggerByTouchMove) {
  }

  @Override
  public void onTopCardViewFinish() {
  }
}
