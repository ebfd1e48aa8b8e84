/*
 * Static toast helper that lets any thread request a toast. The public show methods resolve a
 * resource or format a string. They then post a ToastRunnable for text, or a ViewToastTask for a
 * layout view, to a main-looper Handler. The one current toast and the styling settings live in
 * package-visible static fields, which those runnables read. The setters therefore affect every
 * later toast until they are changed again, and each new toast cancels the one before it.
 */
package com.elmelio.hfb.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.jess.arms.integration.AppManager;

public final class ToastUtils {

  /**
   * Sentinel meaning "no colour set"; passing exactly this value as a colour is treated as unset.
   */
  static final int noColor = -16777217;
  private static final Handler handler = new Handler(Looper.getMainLooper());
  static Toast toast = null;
  /**
   * -1 marks gravity and both offsets as unset.
   */
  static int gravity = -1;
  static int xOffset = -1;
  static int yOffset = -1;
  private static int backgroundColor = noColor;
  /**
   * -1 means no drawable; once set, it takes precedence over backgroundColor.
   */
  private static int backgroundRes = -1;
  @ColorInt static int textColor = noColor;

  private ToastUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  public static void showShort(@StringRes int resId) {
    showResourceText(resId, Toast.LENGTH_SHORT);
  }

  public static void showShort(@NonNull final CharSequence text) {
    postToast(text, Toast.LENGTH_SHORT);
  }

  public static void showLong(@StringRes int resId) {
    showResourceText(resId, Toast.LENGTH_LONG);
  }

  public static void showLong(@NonNull final CharSequence text) {
    postToast(text, Toast.LENGTH_LONG);
  }

  public static void showShortFormatted(@StringRes int resId, Object... args) {
    // An empty args array shows the resource text unformatted, so a literal '%' survives. Null
    // args take the formatting path.
    if (args != null && args.length == 0) {
      showResourceText(resId, Toast.LENGTH_SHORT);
    } else {
      showResourceFormatted(resId, Toast.LENGTH_SHORT, args);
    }
  }

  public static void showShortFormatted(String format, Object... args) {
    // With no args, the format string is shown verbatim, so "100%" is not passed to String.format.
    if (args != null && args.length == 0) {
      postToast(format, Toast.LENGTH_SHORT);
    } else {
      showFormatted(format, Toast.LENGTH_SHORT, args);
    }
  }

  public static void showLongFormatted(@StringRes int resId, Object... args) {
    if (args != null && args.length == 0) {
      showResourceText(resId, Toast.LENGTH_LONG);
    } else {
      showResourceFormatted(resId, Toast.LENGTH_LONG, args);
    }
  }

  public static void showLongFormatted(String format, Object... args) {
    if (args != null && args.length == 0) {
      postToast(format, Toast.LENGTH_LONG);
    } else {
      showFormatted(format, Toast.LENGTH_LONG, args);
    }
  }

  public static View showLayoutLong(@LayoutRes int layout) {
    final View view = inflateLayout(layout);
    // showView takes milliseconds: a long toast lasts 3.5 s, a short one 2 s.
    showView(view, 3500);
    // The view is returned so the caller can fill it in. When this is called on the main thread,
    // the posted task runs only after the caller's changes.
    return view;
  }

  public static View showLayoutShort(@LayoutRes int layout) {
    final View view = inflateLayout(layout);
    showView(view, 2000);
    return view;
  }

  public static void cancel() {
    // Clearing the reference lets the timer tasks skip a toast that has already been cancelled.
    if (toast != null) {
      toast.cancel();
      toast = null;
    }
  }

  public static void setBackgroundColor(@ColorInt int color) {
    backgroundColor = color;
  }

  public static void setBackgroundRes(@DrawableRes int resId) {
    backgroundRes = resId;
  }

  public static void setTextColor(@ColorInt int color) {
    textColor = color;
  }

  public static void setGravity(int gravity, int xOffset, int yOffset) {
    ToastUtils.gravity = gravity;
    ToastUtils.xOffset = xOffset;
    ToastUtils.yOffset = yOffset;
  }

  /**
   * Package entry that lets ViewToastTask style a custom-view toast.
   */
  static void prepareBackground() {
    applyBackground();
  }

  private static void showResourceText(@StringRes int resId, int duration) {
    postToast(AppManager.getAppManager().getApplication().getResources().getText(resId).toString(), duration);
  }

  private static void showResourceFormatted(@StringRes int resId, int duration, Object... args) {
    postToast(String.format(AppManager.getAppManager().getApplication()
        .getResources()
        .getString(resId), args), duration);
  }

  private static void showFormatted(String format, int duration, Object... args) {
    postToast(String.format(format, args), duration);
  }

  private static void postToast(CharSequence text, int duration) {
    handler.post(new ToastRunnable(text, duration));
  }

  /**
   * Expects toast to be set already. A resource replaces the background outright. A colour tints
   * the existing background with SRC_IN, keeping its shape, or installs a plain ColorDrawable when
   * there is none.
   */
  private static void applyBackground() {
    final View view = toast.getView();
    if (backgroundRes != -1) {
      view.setBackgroundResource(backgroundRes);
    } else if (backgroundColor != noColor) {
      final Drawable background = view.getBackground();
      if (background != null) {
        background.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
      } else {
        ViewCompat.setBackground(view, new ColorDrawable(backgroundColor));
      }
    }
  }

  static void applyBackgroundAndText(TextView tv) {

    applyBackgroundAndTextView(tv);

  }

  /**
   * Text-toast variant. When the outer view gets a resource, or both views have backgrounds, the
   * TextView's background is made transparent so no separate patch shows. With only one
   * background, that one is tinted; with neither, the outer view gets a flat colour.
   */
  private static void applyBackgroundAndTextView(TextView tv) {
    final View view = toast.getView();
    if (backgroundRes != -1) {
      view.setBackgroundResource(backgroundRes);
      tv.setBackgroundColor(Color.TRANSPARENT);
    } else if (backgroundColor != noColor) {
      final Drawable background = view.getBackground();
      final Drawable backgroundTv = tv.getBackground();
      if (background == null || backgroundTv == null) {
        if (background != null) {
          background.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
        } else if (backgroundTv != null) {
          backgroundTv.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
        } else {
          view.setBackgroundColor(backgroundColor);
        }
      } else {
        background.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
        tv.setBackgroundColor(Color.TRANSPARENT);
      }
    }
  }

  private static View inflateLayout(@LayoutRes int layout) {
    LayoutInflater inflate = (LayoutInflater) AppManager.getAppManager()
        .getApplication()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Without an inflater this returns null, and showView then hands that null to the toast.
    return inflate != null ? inflate.inflate(layout, null) : null;
  }

  /**
   * duration is in milliseconds. Posting to the main handler makes this callable from any thread.
   */
  public static void showView(View view, int duration) {
    handler.post(new ViewToastTask(view, duration));
  }
}
