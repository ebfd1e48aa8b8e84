package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng's platform list (UMeng share is a sign-in and share service, not rebuilt).
 */
public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here, unlike the real enum's many platforms.
     */
    WEIXIN
}
