package com.elmelio.hfb.util;

import android.widget.Toast;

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
    // Read once: the main thread may clear or replace the toast meanwhile.
    Toast toast = ToastUtils.toast;
    if (toast != null) {
      toast.show();
    }
  }
}
