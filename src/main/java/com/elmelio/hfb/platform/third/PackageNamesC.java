package com.elmelio.hfb.platform.third;

/**
 * Xiaohongshu, the More tab's third platform row.
 */
public class PackageNamesC {
    public static final String PACKAGE_NAME = "com.xingin.xhs";
}
