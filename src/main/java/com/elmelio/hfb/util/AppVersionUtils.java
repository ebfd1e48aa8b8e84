package com.elmelio.hfb.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    /**
     * The manifest's versionName, or "" when the package info can't be read.
     */
    public static String getVersionName() {
        Context context = com.jess.arms.integration.g.c().d();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
