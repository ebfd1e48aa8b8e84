/*
 * Runs when a download task finishes. It asks the media scanner to index wechat_temp.jpg in the
 * image temp directory. If WeChat has a launch intent, it then broadcasts
 * ACTION_WECHAT_VIDEO_RECEIVER with isStart set to true and opens WeChat; otherwise it shows a
 * long toast.
 */
package com.elmelio.hfb.business.fragment;

import android.content.Intent;
import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.elmelio.hfb.app.constant.PackageNamesC;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.util.ToastUtils;

class WechatLaunchCallback implements BaseDownloadTask.FinishListener {
  final IndexFragment fragment;

  WechatLaunchCallback(IndexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void over(BaseDownloadTask task) {
    // The scanned path is built from a fixed file name and does not come from task.
    StringBuilder path = new StringBuilder();
    path.append("file://");
    path.append(FileUtils.getImageTempDirectory());
    path.append("wechat_temp.jpg");
    this.fragment.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(path.toString())));
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity.
    Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage(PackageNamesC.WECHAT_PACKAGE);
    if (launchIntent == null) {
      ToastUtils.showLong("未安装");
    } else {
      Intent receiverIntent = new Intent("ACTION_WECHAT_VIDEO_RECEIVER");
      receiverIntent.putExtra("isStart", true);
      // The receiver broadcast is sent before WeChat is started.
      this.fragment.getContext().sendBroadcast(receiverIntent);
      this.fragment.startActivity(launchIntent);
    }

  }
}
