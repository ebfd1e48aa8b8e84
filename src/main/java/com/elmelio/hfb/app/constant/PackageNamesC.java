/*
 * WeChat's Android package name, kept as a shared constant.
 */
package com.elmelio.hfb.app.constant;

public class PackageNamesC {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
}
