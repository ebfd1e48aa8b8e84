package com.elmelio.hfb.util;

import android.content.Context;

import com.jess.arms.integration.AppManager;

import java.io.File;

/**
 * The app's directories, under its external files dir (or its files dir when there is no external
 * storage). Each path ends with File.separator and the directory exists.
 */
public class FileUtils {

    public static String getRootDirectory() {
        Context context = AppManager.getAppManager().getApplication();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return directory(root);
    }

    public static String getImageTempDirectory() {
        return directory(new File(getRootDirectory(), "image"));
    }

    public static String getUpdateDirectory() {
        return directory(new File(getRootDirectory(), "update"));
    }

    private static String directory(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static void deleteRecursively(File file) {
        // listFiles is null for a plain file, so the file is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory.
        file.delete();
    }
}
