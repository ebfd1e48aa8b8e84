/*
 * Reads the Application's display metrics afresh on each call, for the screen width in pixels and
 * for converting dp to pixels.
 */
package com.elmelio.hfb.util;

import android.util.DisplayMetrics;

import com.jess.arms.integration.AppManager;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return AppManager.getAppManager().getApplication().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5 +
     * 0.5 = 5.
     */
    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }
}
