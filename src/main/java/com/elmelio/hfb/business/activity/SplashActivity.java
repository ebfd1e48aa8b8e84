/*
 * Shows the splash layout for a fixed 1.5 seconds, using an animation that keeps opacity at 1.0 as
 * a timer and handing its callbacks to SplashAnimationListener. PrivacyLinkSpan is a clickable
 * text span that opens its url through ActivityNavigator and draws in the c0095FF color without an
 * underline. onDestroy cancels the timer animation and drops the reference to it.
 */
package com.elmelio.hfb.business.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.R;
import com.elmelio.hfb.manager.ActivityNavigator;

public class SplashActivity extends BaseActivity {

    /**
     * Length of the splash animation, in milliseconds.
     */
    public static final int DURATION = 1500;

    RelativeLayout contentLayout;
    AlphaAnimation fadeAnimation;

    class PrivacyLinkSpan extends ClickableSpan {

        String url;

        public PrivacyLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            // Opens the span's url through the navigator, with the splash activity as the context.
            ActivityNavigator.openWebUrl(SplashActivity.this, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look with the c0095FF color and no underline.
            ds.setColor(getResources().getColor(R.color.c0095FF));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        contentLayout = findViewById(R.id.content);
        // Start and end alpha are both 1.0, so nothing visibly fades; the animation only measures
        // DURATION.
        fadeAnimation = new AlphaAnimation(1.0f, 1.0f);
        fadeAnimation.setDuration(DURATION);
        contentLayout.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Clears translucent navigation so the navigation bar stays opaque while the status bar is
        // transparent.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData ran. Nulling the field
        // makes any later pass through here skip this block.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
    }
}
