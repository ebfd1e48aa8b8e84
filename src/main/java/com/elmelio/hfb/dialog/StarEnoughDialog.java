/*
 * Shows a full-width confirmation dialog with a title the caller can set and a fixed multi-line
 * notice that includes an estimated completion date. The back key and outside taps are disabled.
 * The close icon dismisses the dialog itself, while OK does only what the caller's listener does.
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
import com.elmelio.hfb.util.DateFormatUtils;

public class StarEnoughDialog extends Dialog {

    TextView titleView;
    TextView dateView;
    ImageView closeButton;
    TextView okButton;

    Context context;

    public StarEnoughDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }

    public void setOkListener(View.OnClickListener l) {
        okButton.setOnClickListener(l);
        dismiss();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_star_enough, null);
        titleView = view.findViewById(R.id.tv_title);
        dateView = view.findViewById(R.id.tv_date);
        okButton = view.findViewById(R.id.tv_ok);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> dismiss());
        // The date comes from DateFormatUtils with the pattern yyyy年MM月dd日 and is built once, in
        // the constructor. A dialog kept and shown later still shows the date from when it was
        // constructed.
        dateView.setText("系统根据确认时间\n按顺序推荐至活粉宝首页" +
                "\n" + "当前预估完成时间:" + "" +
                DateFormatUtils.formatDate(2, "yyyy年MM月dd日") +
                "\n确认后不可撤销");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only the title changes after construction; the notice text is fixed in initView.
     */
    public void setTitle(String content) {
        titleView.setText(content);
    }
}
