/*
 * Shows a toast built from one custom layout. A lazily created single instance inflates the layout
 * once from the application context and keeps its text and icon views. Each show call refills
 * those views and passes the same layout to ToastUtils.showView for 1500 ms.
 */
package com.elmelio.hfb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.elmelio.hfb.R;
import com.elmelio.hfb.util.ToastUtils;

/**
 * <pre>
 *     @desc: Toast简单封装
 * </pre>
 */
public class ToastIos {

    private View layout;
    private TextView tv_content;
    private ImageView iv_icon;
    private static ToastIos instance;

    public static ToastIos getInstance() {
        // 单例模式
        if (null == instance) {
            synchronized (ToastIos.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (null == instance) {
                    instance = new ToastIos();
                }
            }
        }

        return instance;
    }

    private ToastIos() {
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) AppManager.getAppManager().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once with no parent, so every show reuses this view and a later call overwrites
        // the text of the toast on screen.
        layout = inflater.inflate(R.layout.dialog_toast, null);
        tv_content = layout.findViewById(R.id.tv_content);
        iv_icon = layout.findViewById(R.id.iv_icon);
    }

    public void show(int icon, String msg) {
        iv_icon.setVisibility(View.VISIBLE);
        iv_icon.setImageResource(icon);
        tv_content.setText(msg);
        ToastUtils.showView(layout, 1500);
    }

    public void show(String msg) {
        // The icon is hidden so an icon left from the two-argument show does not reappear here.
        iv_icon.setVisibility(View.GONE);
        tv_content.setText(msg);
        ToastUtils.showView(layout, 1500);
    }
}
