/*
 * Shows a full-width dialog that displays a QR code image loaded from a URL through the app
 * component's image loader. The back key and outside taps are disabled, and the close icon is the
 * only built-in way to dismiss it. loadImage can be called at any time after construction, because
 * the image view is looked up in the constructor.
 */
package com.elmelio.hfb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.elmelio.hfb.R;

public class QrCodeDialog extends Dialog {
    ImageView closeButton;
    ImageView codeView;

    Context context;
    String imageUrl;

    public QrCodeDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }


    /**
     * Stores the URL and hands a Glide-backed request to the image loader, which shows the
     * placeholder in the code view until the image arrives; a second call loads into the same
     * view.
     */
    public void loadImage(String url) {
        this.imageUrl = url;
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl.builder().url(url).placeholder(R.drawable.picture_image_placeholder).imageView(codeView)
                        .build());
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
        codeView = view.findViewById(R.id.iv_code);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> dismiss());
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
