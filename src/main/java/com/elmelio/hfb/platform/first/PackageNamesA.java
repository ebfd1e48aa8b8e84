package com.elmelio.hfb.platform.first;

/**
 * Douyin, the More tab's first platform row.
 */
public class PackageNamesA {
    public static final String PACKAGE_NAME = "com.ss.android.ugc.aweme";
}
