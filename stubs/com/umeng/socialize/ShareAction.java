package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.FileNotFoundException;

/**
 * Stand-in for UMeng's share (a share service, not rebuilt): hands the image file on to WeChat
 * with an ACTION_SEND intent and reports the outcome to the callback.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        if (!image.file.exists()) {
            listener.onError(platform, new FileNotFoundException(image.file.getPath()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.tencent.mm")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.file));
        try {
            activity.startActivity(intent);
            // Success is reported as soon as the activity starts, without waiting for WeChat's
            // answer as UMeng does.
            listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }
}
