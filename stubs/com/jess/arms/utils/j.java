package com.jess.arms.utils;

import android.util.Log;

/**
 * Stand-in for MVPArms' LogUtils: c(tag, message) logs at debug level.
 */
public final class j {
    private j() {
    }

    public static void c(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
