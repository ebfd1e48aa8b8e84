/*
 * Runs on UpdateManager.handler's looper. It reads the download state from UpdateManager's shared
 * progress field, not from the message, so each update shows the latest value.
 */
package com.elmelio.hfb.manager;

import android.os.Handler;
import android.os.Message;

import com.elmelio.hfb.view.ToastIos;

/**
 * The callback of UpdateManager.handler: shows DownloadRunnable's messages on the UpdateDialog.
 */
class DownloadMessageHandler implements Handler.Callback {
    final UpdateManager manager;

    DownloadMessageHandler(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UpdateManager.MSG_PROGRESS:
                // progress may have moved since the message was sent; the dialog shows the current
                // value.
                manager.downloadDialog.setProgress(manager.progress);
                manager.downloadDialog.setButtonText("下载中 " + manager.progress + "%");
                break;
            case UpdateManager.MSG_DOWNLOAD_FAILED:
                // Reset, so that on a retry DownloadRunnable's change check posts the first
                // percentages again.
                manager.progress = 0;
                manager.downloadDialog.setProgress(0);
                manager.downloadDialog.setButtonText("下载失败");
                ToastIos.getInstance().show("下载失败");
                break;
            case UpdateManager.MSG_DOWNLOAD_DONE:
                // The package (downloaded, cached, or fetched quietly on Wi-Fi) is offered for install.
                manager.downloadDialog.show();
                manager.downloadDialog.setProgress(100);
                manager.downloadDialog.setButtonText("立即安装");
                // The install action is attached only once the package is ready.
                manager.downloadDialog.setInstallListener(manager::requestInstall);
                break;
            case UpdateManager.MSG_CANCEL_DOWNLOAD:
                manager.progress = 0;
                manager.downloadDialog.setProgress(0);
                break;
        }
        // Returns true for every message, unknown ones included, so the Handler's own
        // handleMessage never runs.
        return true;
    }
}
