/*
 * Shows a centered loading dialog with a progress bar and a message, using the LoadDialog style.
 * It sets no dim behind the window and keeps the window fully opaque. Outside taps don't cancel
 * it, but the back key is left at the Dialog default.
 */
package com.elmelio.hfb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmelio.hfb.R;

public class LoadingDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView messageView;
    private WindowManager.LayoutParams layoutParams;
    private LayoutInflater inflater;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_loading, null);
        messageView = view.findViewById(R.id.loading_text);
        progressBar = view.findViewById(R.id.loading_bar);
        setContentView(view);
        // 设置外部是否可取消
        setCanceledOnTouchOutside(false);
        // ----- 窗口参数 -----
        layoutParams = getWindow().getAttributes();
        // 设置屏幕位置
        layoutParams.gravity = Gravity.CENTER;
        // 设置背景透明度
        layoutParams.dimAmount = 0.0f;
        // 设置窗口不透明度
        layoutParams.alpha = 1.0f;
        // 生效
        getWindow().setAttributes(layoutParams);
    }

    /**
     * A null message keeps the current text rather than clearing it.
     */
    public void setMessage(String message) {
        if (message != null) {
            messageView.setText(message);
        }
    }

    /**
     * Any exception from the base dismiss, such as one thrown when the window is no longer
     * attached, is caught and only printed, so callers can dismiss without guarding.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a View visibility constant, for example View.GONE to show the message without the
     * spinner.
     */
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }
}
