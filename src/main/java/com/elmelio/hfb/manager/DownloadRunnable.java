/*
 * Runs on a worker thread. It shares state with UpdateManager through its fields: it reads the URL
 * and paths and writes the call, the cache file and the progress.
 */
package com.elmelio.hfb.manager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update package into UpdateManager.tmpPath, then renames it to apkFile. Posts to
 * UpdateManager.handler: MSG_PROGRESS as the progress changes, MSG_DOWNLOAD_FAILED on an error that was not
 * a cancel, MSG_DOWNLOAD_DONE when the package is in place.
 */
class DownloadRunnable implements Runnable {
    final UpdateManager manager;

    DownloadRunnable(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Assigned before the try, so the catch can delete the file even if the request never
        // starts.
        manager.cacheFile = new File(manager.tmpPath);
        try {
            Request request = new Request.Builder().url(manager.downloadUrl).build();
            // Kept on the manager. Cancelling an OkHttp call makes execute or the read throw,
            // which lands in the catch below.
            manager.downloadCall = manager.httpClient.newCall(request);
            try (Response response = manager.downloadCall.execute()) {
                // A non-2xx reply is turned into an exception so it takes the same failure path as
                // a network error.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the length is unknown. percent then stays 0 and no
                // progress is posted until the end.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                int count;
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(manager.cacheFile)) {
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        // For example, done 500000 of total 2000000 gives 25.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posting only on a change keeps messages to one per percent. Stopping
                        // below 100 means 100 is shown only after the rename has put the file in
                        // place.
                        if (percent != manager.progress && percent < 100) {
                            manager.progress = percent;
                            manager.handler.sendEmptyMessage(UpdateManager.MSG_PROGRESS);
                        }
                    }
                }
            }
            // A failed rename is treated like a failed download and ends in the catch.
            if (!manager.cacheFile.renameTo(manager.apkFile)) {
                throw new IOException("rename failed");
            }
            manager.progress = 100;
            manager.handler.sendEmptyMessage(UpdateManager.MSG_DOWNLOAD_DONE);
        } catch (Exception e) {
            // Any failure, a cancel included, removes the partial file.
            manager.cacheFile.delete();
            // A cancel ends quietly, with no failure message.
            if (!manager.cancelled) {
                manager.handler.sendEmptyMessage(UpdateManager.MSG_DOWNLOAD_FAILED);
            }
        }
    }
}
