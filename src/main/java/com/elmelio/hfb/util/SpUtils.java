/*
 * One shared instance reads and writes booleans and strings in a single private preferences file
 * named by a fixed string.
 */
package com.elmelio.hfb.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.integration.AppManager;

/**
 * The app's SharedPreferences. They are looked up on each call, from the current Application.
 */
public class SpUtils {

    /**
     * Created eagerly and holds no state; every read and write goes through prefs().
     */
    private static final SpUtils instance = new SpUtils();

    public static SpUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppManager.getAppManager().getApplication().getSharedPreferences("hfb", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following get sees the value but a failed disk write is not reported.
     */
    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
