/*
 * Shows a full-width dialog inflated from the accessibility layout, with an OK area as its one
 * exposed control. It keeps the Dialog defaults for the back key and outside taps, and tapping OK
 * does not dismiss it, so closing it on OK is up to the listener.
 */
package com.elmelio.hfb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elmelio.hfb.R;

public class AccessibilityDialog extends Dialog {

    private LinearLayout okLayout;
    Context context;

    public AccessibilityDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okLayout.setOnClickListener(listener);
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_accessibility, null);
        okLayout = view.findViewById(R.id.ll_ok);
        setContentView(view);
        // Setting the layout after setContentView makes the window span the screen width while its
        // height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
