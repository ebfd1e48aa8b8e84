/*
 * Runs on the main thread to show a text toast. It first cancels any earlier toast, then stores
 * the new toast in ToastUtils.toast so later calls and the timer tasks can reach it. When the
 * toast has a view, it applies the text colour, gravity and background held in ToastUtils' static
 * settings before showing it.
 */
package com.elmelio.hfb.util;

import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.jess.arms.integration.AppManager;

final class ToastRunnable implements Runnable {

  final int duration;
  final CharSequence message;

  ToastRunnable(CharSequence message, int duration) {
    this.message = message;
    this.duration = duration;
  }

  @Override public void run() {
    ToastUtils.cancel();

    ToastUtils.toast = Toast.makeText(AppManager.getAppManager().getApplication(), message, duration);
    // A text toast of an app targeting Android 11+ has no view to style: it is shown as it is.
    if (ToastUtils.toast.getView() == null) {
      ToastUtils.toast.show();
      return;
    }
    TextView tv = ToastUtils.toast.getView().findViewById(android.R.id.message);
    // The default colour is read before setTextAppearance replaces it, so it can be put back when
    // no custom text colour is set.
    final int defaultTextColor=tv.getCurrentTextColor();
    TextViewCompat.setTextAppearance(tv, android.R.style.TextAppearance);
    if (ToastUtils.textColor != ToastUtils.noColor) {
      tv.setTextColor(ToastUtils.textColor);
    }else {
      tv.setTextColor(defaultTextColor);
    }
    // Gravity is applied when any of the three values differs from -1, the unset marker. Setting
    // only one still passes the others as -1.
    if ((ToastUtils.gravity != -1) || (ToastUtils.xOffset != -1) || (ToastUtils.yOffset != -1)) {
      ToastUtils.toast.setGravity(ToastUtils.gravity, ToastUtils.xOffset, ToastUtils.yOffset);
    }

    ToastUtils.applyBackgroundAndText(tv);
    ToastUtils.toast.show();
  }
}
