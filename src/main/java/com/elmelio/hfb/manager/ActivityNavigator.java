/*
 * Static helpers that each build an explicit Intent for one screen and pass it to start. Values a
 * screen needs travel as extras under fixed keys. A screen reads a value only under the same key,
 * so renaming a key on one side alone loses the value.
 */
package com.elmelio.hfb.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elmelio.hfb.business.activity.FansRecordListActivity;
import com.elmelio.hfb.business.activity.HowPlayActivity;
import com.elmelio.hfb.business.activity.InviteRecordListActivity;
import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.LoginInfoActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.activity.StarRecordListActivity;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.activity.WebUrlActivity;
import com.elmelio.hfb.business.activity.WechatGroupActivity;
import com.luck.picture.lib.PictureSelector;

/**
 * Opens the app's screens. A context that is not an activity starts them in a new task.
 */
public class ActivityNavigator {

    /**
     * The address is carried under the "url" extra.
     */
    public static void openWebUrl(Context context, String url) {
        start(context, new Intent(context, WebUrlActivity.class).putExtra("url", url));
    }

    public static void openLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    public static void openLoginInfo(Context context) {
        start(context, new Intent(context, LoginInfoActivity.class));
    }

    public static void openMain(Context context) {
        start(context, new Intent(context, MainActivity.class));
    }

    public static void openInviteRecords(Context context) {
        start(context, new Intent(context, InviteRecordListActivity.class));
    }

    public static void openStarRecords(Context context) {
        start(context, new Intent(context, StarRecordListActivity.class));
    }

    public static void openFansRecords(Context context) {
        start(context, new Intent(context, FansRecordListActivity.class));
    }

    public static void openHowPlay(Context context) {
        start(context, new Intent(context, HowPlayActivity.class));
    }

    /**
     * type is carried as an int extra under "type".
     */
    public static void openWechatGroup(Context context, int type) {
        start(context, new Intent(context, WechatGroupActivity.class).putExtra("type", type));
    }

    /**
     * expirationDate can be null, since IndexFragment passes its field before showVipInfo has set
     * it; the extra then holds null.
     */
    public static void openVipOpen(Context context, String expirationDate) {
        start(context, new Intent(context, VipOpenActivity.class).putExtra("expirationDate", expirationDate));
    }

    /**
     * The picked images come back to the activity's onActivityResult with request code 188.
     */
    public static void openImagePicker(Activity activity, int count) {
        PictureSelector.create(activity).openGallery(count, 188);
    }

    /**
     * Starting an activity from a non-activity context without the new-task flag throws, hence the
     * check.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
