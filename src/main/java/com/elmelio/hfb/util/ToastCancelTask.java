/*
 * Ends a repeating view toast: it cancels the shared current toast, if any, then cancels the
 * timer, stopping the repeat task scheduled on it.
 */
package com.elmelio.hfb.util;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

class ToastCancelTask extends TimerTask {

  final ViewToastTask task;
  final Timer timer;

  ToastCancelTask(ViewToastTask viewToastTask, Timer timer) {
    task = viewToastTask;
    this.timer = timer;
  }

  @Override public void run() {
    Toast toast = ToastUtils.toast;
    if (toast != null) {
      toast.cancel();
    }
    timer.cancel();
  }
}
