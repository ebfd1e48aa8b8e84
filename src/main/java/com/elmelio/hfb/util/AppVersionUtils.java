package com.elmelio.hfb.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jess.arms.integration.AppManager;

public class AppVersionUtils {

    /**
     * The manifest's versionName, or "" when the package info can't be read.
     */
    public static String getVersionName() {
        Context context = AppManager.getAppManager().getApplication();
        try {
            // Flags 0 is enough, since versionName is part of the basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
