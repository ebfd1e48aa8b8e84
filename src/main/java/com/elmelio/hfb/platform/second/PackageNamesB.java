package com.elmelio.hfb.platform.second;

/**
 * Kuaishou, the More tab's second platform row.
 */
public class PackageNamesB {
    public static final String PACKAGE_NAME = "com.smile.gifmaker";
}
