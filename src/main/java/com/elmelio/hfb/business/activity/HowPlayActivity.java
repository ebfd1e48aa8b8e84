/*
 * Shows a fixed how-to-play layout, with the user's star count as the toolbar's right text.
 */
package com.elmelio.hfb.business.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.elmelio.hfb.R;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.view.ToolBar;

public class HowPlayActivity extends BaseActivity {

    @BindView(R.id.tool)
    ToolBar toolBar;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Turns the int star count into text by string concatenation; getUserInfo must return an
        // object here, or the getStars call fails.
        toolBar.setRightTxt(UserManager.getInstance().getUserInfo().getStars()+"");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_how_play;
    }

    /**
     * Nothing is injected here, so this screen never gets a presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
