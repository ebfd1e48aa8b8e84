/*
 * Shows a centred custom-view toast for an arbitrary time. On the main thread it cancels the
 * previous toast, builds a new one around the view and applies the background. It then starts a
 * Timer that re-shows the toast every 3.5 s from time 0, and after duration ms cancels both the
 * toast and the timer.
 */
package com.elmelio.hfb.util;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

import java.util.Timer;

final class ViewToastTask implements Runnable {

  final int duration;
  final View view;

  ViewToastTask(View view, int duration) {
    this.view = view;
    this.duration = duration;
  }

  @Override public void run() {
    ToastUtils.cancel();

    ToastUtils.toast = new Toast(AppManager.getAppManager().getApplication());
    ToastUtils.toast.setView(view);
    ToastUtils.toast.setDuration(Toast.LENGTH_LONG);
    ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);

    ToastUtils.prepareBackground();

    // 每3.5秒重复显示,直到duration毫秒后取消
    final Timer timerOne = new Timer();
    timerOne.schedule(new ToastRepeatTask(this), 0, 3500);
    // The cancel task runs on the same timer and ends its thread.
    timerOne.schedule(new ToastCancelTask(this, timerOne), duration);
  }
}
