/*
 * Provides a reusable confirm dialog with a title, body text, OK and cancel buttons and a close
 * icon, all looked up in the constructor so every setter works right after construction. The back
 * key and outside taps are disabled, and no button dismisses the dialog on its own. The listeners
 * the caller passes decide when it closes.
 */
package com.elmelio.hfb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmelio.hfb.R;

public class CommonDialog extends Dialog {

    TextView okButton;
    TextView cancelButton;
    ImageView closeButton;
    TextView titleView;
    TextView contentView;

    Context context;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null);
        okButton = view.findViewById(R.id.tv_ok);
        cancelButton = view.findViewById(R.id.tv_cancle);
        closeButton = view.findViewById(R.id.iv_close);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setContent(String content) {
        this.contentView.setText(content);
    }

    public void setOkText(String content) {
        okButton.setText(content);
    }

    public void setTitle(String content) {
        titleView.setText(content);
    }

    public void setOkListener(View.OnClickListener l) {
        okButton.setOnClickListener(l);
    }

    /**
     * color is a color resource id resolved through the dialog's resources, not an ARGB value.
     */
    public void setOkTextColor(int color) {
        okButton.setTextColor(getContext().getResources().getColor(color));
    }

    public void setOkBackground(int resId) {
        okButton.setBackgroundResource(resId);
    }

    /**
     * Installing LinkMovementMethod lets clickable spans in the builder receive taps; setContent
     * does not install it.
     */
    public void setContentSpannable(SpannableStringBuilder sb) {
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(sb);
    }

    public void setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    /**
     * The cancel button is made visible only here, so a caller that sets a cancel listener without
     * cancel text leaves it at its layout visibility.
     */
    public void setCancelText(String content) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(content);
    }

    public void setCancelListener(View.OnClickListener l) {
        // The same listener serves both the close icon and the cancel button; the View argument is
        // the only way to tell them apart.
        closeButton.setOnClickListener(l);
        cancelButton.setOnClickListener(l);
    }

}
