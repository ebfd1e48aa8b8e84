package com.jess.arms.utils;

import android.util.Log;

/**
 * Stand-in for MVPArms' LogUtils: debugInfo(tag, message) logs at debug level.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debugInfo(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
