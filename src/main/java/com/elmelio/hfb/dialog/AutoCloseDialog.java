/*
 * Shows a full-width dialog whose OK text and close icon both dismiss it by default. The back key
 * and outside taps are disabled, so those two controls are the only built-in ways to close it.
 */
package com.elmelio.hfb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmelio.hfb.R;

public class AutoCloseDialog extends Dialog {

    Context context;
    TextView okButton;
    ImageView closeButton;

    public AutoCloseDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }

    /**
     * Replaces the default dismiss handler on OK, so a listener passed here must dismiss the
     * dialog itself if it should close.
     */
    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_auto, null);
        okButton = view.findViewById(R.id.tv_ok);
        closeButton = view.findViewById(R.id.iv_close);
        okButton.setOnClickListener(v -> dismiss());
        closeButton.setOnClickListener(v -> dismiss());
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
