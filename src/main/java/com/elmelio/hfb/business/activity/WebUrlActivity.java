/*
 * Shows the web page named by the intent's url extra, in a ProgressWebView that is created at
 * runtime and placed in web_container. Pages can call a JavaScript bridge named native, whose
 * getAppInfo returns JSON that holds the user token only while pageUrl is on the app's own site.
 * UrlChromeClient forwards full-screen video to showCustomView and hideCustomView, which swap
 * between the web container and a black overlay over the whole window and switch orientation.
 * onDestroy stops and destroys the web view before the base teardown runs.
 */
package com.elmelio.hfb.business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.elmelio.hfb.R;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.view.ProgressWebView;
import com.elmelio.hfb.view.ToolBar;

import java.net.URLDecoder;

public class WebUrlActivity extends BaseActivity {

    /**
     * Shared match-parent params, used for the video view inside its overlay and for the overlay
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    @BindView(R.id.web_container)
    FrameLayout web_container;

    @BindView(R.id.tool)
    ToolBar toolBar;

    /**
     * Created in initData rather than bound from the layout; set to null in onDestroy.
     */
    private ProgressWebView webView;

    private String url;

    /** The page the view shows now; only the app's own pages (APP_SITE) get the token. */
    volatile String pageUrl;

    private static final String APP_SITE = "https://docs.example/";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_web;
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Passes every activity result on to the web view.
        this.webView.onActivityResult(i, i2, intent);
    }

    private class AppInfoBridge {

        @JavascriptInterface
        public String getAppInfo() {
            JSONObject object = new JSONObject();
            // A null pageUrl or any page outside APP_SITE gets an object with no token.
            if (pageUrl != null && pageUrl.startsWith(APP_SITE)) {
                object.put("token",  UserManager.getInstance().getUserInfo().getToken());
            }
            // With no token the result is {}; otherwise it is {"token": ...} with the current
            // user's token.
            return object.toJSONString();
        }

    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            try {
                // The view is stopped before it is destroyed and then detached from the container.
                // Any exception here is only printed, so super.onDestroy still runs.
                this.webView.stopLoading();
                this.webView.destroy();
                web_container.removeAllViews();
                this.webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        this.webView = new ProgressWebView(this);
        // The bridge is attached before any page is loaded, so the first page can already see the
        // native object.
        this.webView.addJavascriptInterface(new AppInfoBridge(), "native");
        this.webView.setWebViewClientListener(new WebUrlClientListener(this));
        this.web_container.addView(this.webView);
        setupWebChromeClient();
        loadUrl();
    }

    private void loadUrl() {
        LogUtils.debugInfo("url", url);
        if (url != null) {
            if (url.startsWith("http") || url.startsWith("www.")) {
                try {
                    // Decoding lets a percent-encoded value load, for example %3A%2F%2F becomes
                    // ://. If decoding throws, for instance on a lone trailing %, the raw value is
                    // loaded instead.
                    webView.loadUrl(URLDecoder.decode(url, "UTF-8"));
                } catch (Exception e) {
                    webView.loadUrl(url);
                    e.printStackTrace();
                }
            }
        }
    }

    private void setupWebChromeClient() {
        webView.setWebChromeClient(new UrlChromeClient(this));
    }

    View customView;
    FrameLayout customViewContainer;
    WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Black backdrop that consumes every touch, so taps during full-screen video never reach the
     * views beneath it.
     */
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        public boolean onTouchEvent(MotionEvent motionEvent) {
            return true;
        }
    }

    final void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // Only one custom view is shown at a time; a second request is refused at once by telling
        // its callback the view is hidden.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // The steps are: hide the status bar, force landscape, hide the page, then lay the overlay
        // over the whole decor view. hideCustomView undoes each of these steps.
        setStatusBarVisible(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.web_container.setVisibility(View.INVISIBLE);
        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        this.customViewContainer = new FullscreenContainer(this);
        this.customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        frameLayout.addView(this.customViewContainer, FULL_SCREEN_PARAMS);
        this.customView = view;
        this.customViewCallback = customViewCallback;
    }

    private void setStatusBarVisible(boolean visible) {
        // Because FLAG_FULLSCREEN is passed as the mask, only that flag changes: a value of 0
        // clears it and the flag value sets it.
        getWindow().setFlags(visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    final void hideCustomView() {
        // Hide calls are ignored when no custom view is showing.
        if (this.customView == null) {
            return;
        }
        setStatusBarVisible(true);
        // Always returns to portrait, whatever orientation was in use before the video.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((FrameLayout) getWindow().getDecorView()).removeView(this.customViewContainer);
        this.customViewContainer = null;
        this.customView = null;
        // The callback is told only after the overlay is removed and the fields are cleared, so
        // the video view is no longer in this activity's tree.
        this.customViewCallback.onCustomViewHidden();
        this.web_container.setVisibility(View.VISIBLE);
    }
}
