/*
 * Runs the in-app update flow for an UpdateInfo. It shows an UpdateDialog for a newer version,
 * downloads the APK on a single-thread executor through a DownloadRunnable, and installs it
 * through the system package installer. checkUpdate must run first, because it sets the activity
 * reference, HTTP client and flags that the dialog, download and install steps read. Each
 * version's APK is cached in the update directory, and an existing file skips the download.
 * Download progress, failure, completion and cancellation travel as message codes to the field
 * `handler`, whose callback is a DownloadMessageHandler.
 */
package com.elmelio.hfb.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jess.arms.utils.NetworkUtils;
import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.dialog.UpdateDialog;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.view.ToastIos;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {

    /**
     * Codes for messages sent to `handler`; within this class only MSG_DOWNLOAD_DONE and
     * MSG_CANCEL_DOWNLOAD are posted.
     */
    static final int MSG_PROGRESS = 0;
    static final int MSG_DOWNLOAD_FAILED = 1;

    /**
     * Arguments for showStatusToast; this class only ever passes CODE_LATEST.
     */
    private static final int CODE_LATEST = 0;
    private static final int CODE_ERROR = 1;

    static final int MSG_DOWNLOAD_DONE = 2;
    static final int MSG_CANCEL_DOWNLOAD = 3;

    /**
     * Held weakly so the singleton does not keep the Activity reachable; every use dereferences it
     * with get().
     */
    WeakReference<Activity> activityRef;

    /**
     * Built in the constructor with no explicit Looper, so it uses the Looper of the thread that
     * created the manager.
     */
    Handler handler;

    /**
     * Created lazily the first time an update is offered; with a single thread, repeated download
     * requests queue and run one at a time.
     */
    ExecutorService executor;

    String downloadUrl = "";

    UpdateDialog downloadDialog;

    private boolean isManual;

    private ProgressDialog progressDialog;

    OkHttpClient httpClient;
    /**
     * Cancelled by the dialog's close listener, but only once it has started executing.
     */
    Call downloadCall;

    /**
     * Created lazily without locking.
     */
    private static UpdateManager instance = null;

    private String cacheDir = "";
    private String apkPath = "";
    /**
     * Partial-download path, hfb<version>.tmp next to the final APK, set by checkCachedApk.
     */
    String tmpPath = "";

    int progress;

    private String versionName = "";
    private int versionCode;

    private UpdateInfo updateInfo;

    File cacheFile;
    File apkFile;

    String apkSizeText;

    /**
     * Set by checkCachedApk; when true, the automatic Wi-Fi download in showUpdateDialog is
     * skipped.
     */
    boolean apkExists;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Last size string produced by fetchFileSize.
     */
    String sizeText;
    /**
     * Reset to false by checkUpdate and set to true when the user closes the update dialog.
     */
    boolean cancelled;

    public UpdateManager() {
        handler = new Handler(new DownloadMessageHandler(this));
    }

    /**
     * A manual check shows a cancelable progress dialog and returns early if one is already up, so
     * repeated requests do not stack. The result is posted as message 1 to a local Handler, so the
     * dialog logic runs on a later pass of the calling thread's Looper rather than inline.
     */
    public void checkUpdate(final Activity activity, final boolean manual, UpdateInfo info) {
        httpClient = new OkHttpClient();
        instance.cancelled = false;
        activityRef = new WeakReference<>(activity);
        isManual = manual;
        FileUtils.getRootDirectory();
        // Needs activityRef, which is assigned just above.
        readPackageVersion();

        if (isManual) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(activityRef.get(), null, "正在检测，请稍后...", true, true);
            } else if (progressDialog.isShowing()) {
                return;
            }
        }

        Handler handler = new Handler(msg -> {

            // A progress dialog that exists but is no longer showing means the user cancelled the
            // manual check, so the result is dropped.
            if (progressDialog != null && !progressDialog.isShowing()) {
                return false;
            }

            if (isManual && progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (msg.what == 1) {
                updateInfo = (UpdateInfo) msg.obj;
                if (updateInfo != null) {
                    // A non-empty version means an update is offered; an empty one is treated as
                    // already up to date.
                    if (!TextUtils.isEmpty(updateInfo.getVersion())) {
                        if (executor == null) {
                            executor = Executors.newSingleThreadExecutor();
                        }
                        downloadUrl = updateInfo.getPackageUrl();
                        downloadDialog = new UpdateDialog(activityRef.get());
                        if (!activityRef.get().isFinishing()) {
                            // An automatic check on Wi-Fi keeps the dialog hidden, and
                            // showUpdateDialog then downloads in the background; otherwise the
                            // dialog is shown.
                            if (NetworkUtils.NetworkType.NETWORK_WIFI == NetworkUtils.getNetworkType(activityRef.get()) && !isManual) {
                                downloadDialog.dismiss();
                            } else {
                                downloadDialog.show();
                            }
                            downloadDialog.setContentHtml(updateInfo.getDesc());
                            if (!checkCachedApk()) {
                                downloadDialog.setProgress(0);
                                downloadDialog.setButtonText("立即更新");
                            }
                            // Only the exact string "1" makes the update mandatory.
                            if ("1".equals(updateInfo.getForceUpdate())) {
                                this.showUpdateDialog(true);
                            } else {
                                this.showUpdateDialog(false);
                            }
                        }
                    } else {
                        if (isManual) {
                            showStatusToast(CODE_LATEST);
                        } else {
                            // An automatic check with nothing newer notifies the listener and
                            // deletes the whole update directory, removing APKs cached for earlier
                            // versions.
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                            File file = new File(FileUtils.getUpdateDirectory());
                            if (file.exists()) {
                                FileUtils.deleteRecursively(file);
                            }
                        }
                    }
                } else {
                    if (isManual) {
                        showStatusToast(CODE_LATEST);
                    }
                }
            } else {
                if (isManual) {
                    showStatusToast(CODE_LATEST);
                }
            }

            return false;
        });

        // Without info nothing is posted; the value 1 matches the branch tested in the callback.
        if (info != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = info;
            handler.sendMessage(message);
        }
    }

    /**
     * An unknown code shows an empty toast.
     */
    private void showStatusToast(int code) {
        String msg = "";
        switch (code) {
            case CODE_LATEST:
                msg = "您当前已经是最新版本";
                break;
            case CODE_ERROR:
                msg = "无法获取版本更新信息";
                break;
        }
        ToastIos.getInstance().show(msg);
    }

    /**
     * Wires the dialog's close and download actions. A download starts on its own only on Wi-Fi,
     * for an automatic check, with no cached APK.
     */
    private void showUpdateDialog(boolean force) {

        downloadDialog.setForceUpdate(force);

        downloadDialog.setCloseListener(() -> {
            cancelled = true;
            if (downloadCall != null) {

                // The cancel message is sent only when the call had begun; a closed dialog before
                // that only sets `cancelled`.
                if (downloadCall.isExecuted()) {
                    downloadCall.cancel();
                    handler.sendEmptyMessage(MSG_CANCEL_DOWNLOAD);
                }
            }

            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });

        downloadDialog.setDownloadListener(() -> startDownload());

        if (NetworkUtils.NetworkType.NETWORK_WIFI == NetworkUtils.getNetworkType(activityRef.get()) && !isManual && !apkExists) {
            startDownload();
        }
    }

    /**
     * Derives both paths from the version; for version "2.1" they are <updateDir>hfb2.1.apk and
     * <updateDir>hfb2.1.tmp. The names are appended directly to the directory string, so it must
     * end with a separator.
     */
    private boolean checkCachedApk() {

        String apkFileName = "hfb" + updateInfo.getVersion() + ".apk";
        String tmpFileName = "hfb" + updateInfo.getVersion() + ".tmp";

        cacheDir = FileUtils.getUpdateDirectory();
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        apkPath = cacheDir + apkFileName;
        tmpPath = cacheDir + tmpFileName;

        apkFile = new File(apkPath);

        if (apkFile.exists()) {
            downloadDialog.setProgress(100);
            // A cached APK is reported as a finished download, letting the message handler treat
            // it the same way.
            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
            apkExists = true;
            return true;
        }

        apkExists = false;

        return false;
    }

    /**
     * Relies on `executor` having been created by checkUpdate before the dialog could offer a
     * download.
     */
    private void startDownload() {
        executor.execute(downloadTask);
        downloadDialog.resetButton();
    }

    /**
     * On lookup failure versionName and versionCode keep their earlier values, initially "" and 0.
     */
    private void readPackageVersion() {
        try {
            PackageInfo packageInfo = activityRef.get().getPackageManager().getPackageInfo(activityRef.get().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * One Runnable instance is reused for every download request.
     */
    private Runnable downloadTask = new DownloadRunnable(this);

    /**
     * On Android 8.0+ without permission to install packages, this opens the unknown-sources
     * settings screen for this app and does not install; the user has to trigger the install again
     * afterwards.
     */
    public void requestInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activityRef.get().getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                Uri packageUri = Uri.parse("package:" + activityRef.get().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                activityRef.get().startActivity(intent);
            }
        } else {
            installApk();
        }
    }

    /**
     * Set to 1 by every installApk call, even when the APK file is missing.
     */
    int installStatus = 0;

    public void installApk() {

        installStatus = 1;

        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(activityRef.get(), activityRef.get().getPackageName() + ".fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        activityRef.get().startActivity(intent);
    }

    /**
     * Blocks on a network request, so it must run off the main thread. It converts the
     * Content-Length to megabytes with two decimals: 12,582,912 bytes gives "12.00M". The response
     * is closed and the call cancelled once the headers are read, so the body is not downloaded.
     * On any failure it returns " ".
     */
    private String fetchFileSize(String url) {

        Request request = null;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call call;
        Response response = null;

        try {
            call = httpClient.newCall(request);
            response = call.execute();
            if (response != null && response.isSuccessful()) {
                long totalLength = response.body().contentLength();
                float per = totalLength / 1024.0f / 1024.0f;
                DecimalFormat formatter = new DecimalFormat("0.00");
                sizeText = formatter.format(per) + "M";
                response.close();
                if (!call.isCanceled()) {
                    call.cancel();
                }
                return sizeText;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return " ";
    }

    /**
     * Notified when the user closes the update dialog or an automatic check finds no update.
     */
    UpdateCancelListener cancelListener;

    public void setCancelListener(UpdateCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface UpdateCancelListener {
        void onCancel();
    }
}
