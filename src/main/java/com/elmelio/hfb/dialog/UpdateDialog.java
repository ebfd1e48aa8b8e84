/*
 * Shows an app-update prompt with HTML release notes, a close icon and an animated
 * download-progress button, and drives the update flow through three caller-supplied listeners.
 * The caller feeds in download progress with setProgress and then refreshes the button with
 * setButtonText. A button tap asks the caller to install when progress is 100, and to start the
 * download only on the first tap while progress is 0. The dialog is not cancelable, and
 * setForceUpdate hides the close icon.
 */
package com.elmelio.hfb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmelio.hfb.R;
import com.elmelio.hfb.util.ScreenUtils;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

@SuppressLint("ValidFragment")
public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Last value given to setProgress; the button handler treats 100 as download complete and 0 as
     * not started.
     */
    int progress = 0;
    boolean mustUpdate = false;
    /**
     * Set on the first button tap and never cleared, so onDownload fires at most once per dialog,
     * even after resetButton.
     */
    boolean downloadStarted = false;

    private ImageView closeButton;
    private AnimDownloadProgressButton downloadButton;
    private TextView contentView;

    Context context;
    DownloadListener downloadListener;
    InstallListener installListener;
    CloseListener closeListener;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }

    public void resetButton() {
        downloadButton.setState(1);
    }

    public void setContentHtml(String content) {
        contentView.setText(Html.fromHtml(content));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // closeListener is called without a null check, so it must be set before the close
                // icon can be tapped.
                closeListener.onClose();
                dismiss();
                break;
        }
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        downloadButton = view.findViewById(R.id.abt_progress);
        contentView = view.findViewById(R.id.tv_content);
        setCancelable(false);
        downloadButton.setTextSize(ScreenUtils.dp2px(14.0F));
        downloadButton.setProgress(0);
        downloadButton.setCurrentText("立即更新");
        // Example: with progress 100, a tap calls onInstall; if it is also the first tap, it marks
        // the download started without calling onDownload. With progress 0, only the first tap
        // calls onDownload.
        downloadButton.setOnClickListener(v -> {
            if (progress == 100) {
                if (installListener != null) {
                    installListener.onInstall();
                }
            }
            if (!downloadStarted) {
                downloadStarted = true;
                if (progress == 0) {
                    if (downloadListener != null) {
                        downloadListener.onDownload();
                    }
                }
            }
        });
        if (mustUpdate) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        setContentView(view);
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.mustUpdate = forceUpdate;
        if (mustUpdate) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    //更新button显示内容
    public void setButtonText(String text) {
        // Pushes the stored progress to the button together with the text; postInvalidate
        // schedules the redraw on the UI thread.
        downloadButton.setProgress(progress);
        downloadButton.setCurrentText(text);
        downloadButton.postInvalidate();
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setInstallListener(InstallListener installListener) {
        this.installListener = installListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface DownloadListener {
        void onDownload();
    }

    public interface InstallListener {
        void onInstall();
    }

    public interface CloseListener {
        void onClose();
    }
}
