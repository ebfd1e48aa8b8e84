/*
 * Shows a five-day sign-in strip made of five icon and date-text pairs, each bound from one
 * SignInfo, with the icon chosen by its signed flag. Views are looked up in the constructor, so
 * showSignList and setOkListener can be called any time after construction. OK has no default
 * handler, so what the button does comes entirely from the caller's listener.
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
import com.elmelio.hfb.bean.SignInfo;

import java.util.List;

public class SignDialog extends Dialog {

    Context context;
    ImageView signImage1;
    TextView dayText1;
    ImageView signImage2;
    TextView dayText2;
    ImageView signImage3;
    TextView dayText3;
    ImageView signImage4;
    TextView dayText4;
    ImageView signImage5;
    TextView dayText5;
    TextView okButton;

    public SignDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView();
    }

    /**
     * The list must hold at least five entries. Index 0 fills the first slot and index 4 the
     * fifth, entries past the fifth are ignored, and a shorter list throws
     * IndexOutOfBoundsException before later slots are bound.
     */
    public void showSignList(List<SignInfo> list) {
        bindDay(list.get(0), signImage1, dayText1);
        bindDay(list.get(1), signImage2, dayText2);
        bindDay(list.get(2), signImage3, dayText3);
        bindDay(list.get(3), signImage4, dayText4);
        bindDay(list.get(4), signImage5, dayText5);
    }

    /**
     * signed 0 selects ic_tomorrow and 1 selects ic_yestoday_un. Every other value, for example 2
     * or -1, falls through to ic_today.
     */
    private void bindDay(SignInfo signInfo, ImageView signImage, TextView dayText) {
        dayText.setText(signInfo.getDate());
        if (0 == signInfo.getSigned()) {
            signImage.setImageResource(R.mipmap.ic_tomorrow);
        } else if (1 == signInfo.getSigned()) {
            signImage.setImageResource(R.mipmap.ic_yestoday_un);
        } else {
            signImage.setImageResource(R.mipmap.ic_today);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        setContentView(view);
        signImage1 = view.findViewById(R.id.iv_image_1);
        signImage2 = view.findViewById(R.id.iv_image_2);
        signImage3 = view.findViewById(R.id.iv_image_3);
        signImage4 = view.findViewById(R.id.iv_image_4);
        signImage5 = view.findViewById(R.id.iv_image_5);
        dayText1 = view.findViewById(R.id.tv_day_1);
        dayText2 = view.findViewById(R.id.tv_day_2);
        dayText3 = view.findViewById(R.id.tv_day_3);
        dayText4 = view.findViewById(R.id.tv_day_4);
        dayText5 = view.findViewById(R.id.tv_day_5);
        okButton = view.findViewById(R.id.tv_ok);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
