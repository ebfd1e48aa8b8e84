/*
 * Shows a QR-code image with titles chosen by the launch intent's type extra, and lets the user
 * save that image to the gallery. initView supplies the layout id and tints the status bar.
 * initData fills the bound views and wires the download button, which saves on an IO thread and
 * shows a toast back on the main thread.
 */
package com.elmelio.hfb.business.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.R;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.util.ImageUtils;
import com.elmelio.hfb.view.ToastIos;
import com.elmelio.hfb.view.ToolBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信群跳转界面
 */
public class WechatGroupActivity extends BaseActivity {

    // 1:社群  2:客服  3:合作联系
    int type;

    @BindView(R.id.tool)
    ToolBar toolBar;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which matches no case, so the title, image and middle toolbar
        // text stay as they were.
        type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 1: {
                toolBar.setMidTxt("视频号社群");
                tv_title.setText("请添加企业微信拉您进入社群");
                iv_code.setImageResource(R.mipmap.img_wechat_group);
            }
            break;
            case 2: {
                tv_title.setText("");
                toolBar.setMidTxt("企业微信客服");
                iv_code.setImageResource(R.mipmap.img_wechat_group);
            }
            break;
            case 3: {
                tv_title.setText("");
                toolBar.setMidTxt("合作联系");
                iv_code.setImageResource(R.mipmap.img_wechat_group);
            }
            break;
        }
        // Shows the current user's star count as right-hand toolbar text, turning the number into
        // a string by concatenation. This needs getUserInfo() to return a user.
        toolBar.setRightTxt(UserManager.getInstance().getUserInfo().getStars() + "");

        tv_download.setOnClickListener(v -> {
            // The save runs on the IO scheduler so the bitmap write does not block the UI. The
            // result then returns to the main thread for the toast, and any error skips the toast
            // and is only printed.
            Observable.fromCallable(() -> {
                // The name argument is built from the type; for example, type 2 gives "group2".
                ImageUtils.saveImageViewToGallery(this, iv_code, "group" + type);
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        ToastIos.getInstance().show("保存成功");
                    }, Throwable::printStackTrace);

        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Tints the status bar with the bgWhite colour at alpha 0 before returning the layout id.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_group;
    }

    /**
     * Left empty, so no component injects this activity; it relies only on its ButterKnife-bound
     * views.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
