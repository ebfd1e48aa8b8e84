package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for StatusBarUtil (not served): colours the status bar and sets its icon mode.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Status bar in the given colour (alpha ignored). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // StatusBarUtil darkens the colour by statusBarAlpha first; this stub sets the colour
        // unchanged.
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status bar icons, for light backgrounds. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for dark backgrounds. */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Transparent status bar over the content. */
    public static void setTransparent(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
