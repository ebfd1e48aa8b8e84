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
            case 0: // TYPE_NORMAL: progress
                manager.downloadDialog.setProgress(manager.progress);
                manager.downloadDialog.setButtonText("下载中 " + manager.progress + "%");
                break;
            case 1: // TYPE_FAILED
                manager.progress = 0;
                manager.downloadDialog.setProgress(0);
                manager.downloadDialog.setButtonText("下载失败");
                ToastIos.getInstance().show("下载失败");
                break;
            case 2: // MSG_DOWNLOAD_DONE: the package (downloaded or cached) is ready to install
                manager.downloadDialog.setProgress(100);
                manager.downloadDialog.setButtonText("立即安装");
                manager.downloadDialog.setInstallListener(manager::requestInstall);
                break;
            case 3: // MSG_CANCEL_DOWNLOAD
                manager.progress = 0;
                manager.downloadDialog.setProgress(0);
                break;
        }
        return true;
    }
}
