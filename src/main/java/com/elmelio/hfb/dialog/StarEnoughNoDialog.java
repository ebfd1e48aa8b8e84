/*
 * Shows a full-width dialog with a single OK button that has no default handler. The back key and
 * outside taps are disabled, so the listener passed to setOkListener has to dismiss the dialog for
 * it to ever close.
 */
package com.elmelio.hfb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmelio.hfb.R;

public class StarEnoughNoDialog extends Dialog {

    private TextView okButton;
    Context context;

    public StarEnoughNoDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_star_enough_no, null);
        okButton = view.findViewById(R.id.tv_ok);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
