package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for UMeng's sign-in (a sign-in service, not rebuilt): WeChat authorisation completes
 * only with an account that a test's own call gave it with setWechatAccount; otherwise it is
 * cancelled.
 */
public final class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the account (unionid, openid, name, iconurl) the next authorisations return. */
    public static void setWechatAccount(Map<String, String> wechatAccount) {
        account = wechatAccount;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (data == null) {
                listener.onCancel(platform, 0);
            } else {
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /**
     * Empty in this stub; the real SDK passes the result on to pending authorisations.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
