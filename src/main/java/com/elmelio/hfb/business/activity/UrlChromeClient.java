/*
 * Routes WebView chrome events to WebUrlActivity. Full-screen video requests go to its
 * showCustomView and hideCustomView, and JavaScript alerts become short toasts.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

class UrlChromeClient extends WebChromeClient {
    final WebUrlActivity activity;

    UrlChromeClient(WebUrlActivity webUrlActivity) {
        this.activity = webUrlActivity;
    }

    public View getVideoLoadingProgressView() {
        // Returns an empty full-size frame as the placeholder while video loads, so nothing is
        // drawn during that time.
        FrameLayout frameLayout = new FrameLayout(this.activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    public void onHideCustomView() {
        this.activity.hideCustomView();
    }

    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        Toast.makeText(this.activity, str2, Toast.LENGTH_SHORT).show();
        // Confirming resolves the page's alert call. Returning true tells WebView not to show its
        // own dialog.
        jsResult.confirm();
        return true;
    }

    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        this.activity.showCustomView(view, customViewCallback);
    }
}
