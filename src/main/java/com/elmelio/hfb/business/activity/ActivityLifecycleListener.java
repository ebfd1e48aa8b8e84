/*
 * Tracks, with one flag, whether a WeChat session was announced, and sends the end-of-session
 * broadcast exactly once for each announcement.
 */
package com.elmelio.hfb.business.activity;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

/**
 * Registered by MainActivity on itself. After WechatLaunchCallback announced the WeChat session
 * (ACTION_WECHAT_VIDEO_RECEIVER, isStart=true), the next resume of Main announces its end
 * (isStart=false).
 */
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * The same action is both listened for and sent, so this listener also receives its own
     * isStart=false broadcast, which leaves started false.
     */
    static final String ACTION = "ACTION_WECHAT_VIDEO_RECEIVER";

    final MainActivity activity;
    boolean started;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the isStart extra reads as false and clears the flag.
            started = intent.getBooleanExtra("isStart", false);
        }
    };

    ActivityLifecycleListener(MainActivity activity) {
        this.activity = activity;
        IntentFilter filter = new IntentFilter(ACTION);
        // The not-exported flag exists from API 33; with it, the receiver only gets broadcasts
        // from this app or the system.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (started) {
            // Cleared before sending, so a later resume with no new announcement sends nothing.
            started = false;
            activity.sendBroadcast(new Intent(ACTION).putExtra("isStart", false));
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // Pairs with the registration in the constructor; without it the receiver would outlive
        // MainActivity.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
