/*
 * Writes debug and info messages to the Android log, all under one fixed tag.
 */
package com.elmelio.hfb.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "hfb";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
