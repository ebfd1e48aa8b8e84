package com.elmelio.hfb.util;

import java.util.TimerTask;

class ToastRepeatTask extends TimerTask {

  final ViewToastTask task;

  ToastRepeatTask(ViewToastTask viewToastTask) {
    task = viewToastTask;
  }

  /**
   * Runs on the timer thread and re-shows whatever toast is current, which may be newer than the
   * one that scheduled it.
   */
  @Override public void run() {
    if (ToastUtils.toast != null) {
      ToastUtils.toast.show();
    }
  }
}
