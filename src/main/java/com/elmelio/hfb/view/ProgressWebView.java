package com.elmelio.hfb.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar on top, shown while a page loads. Page events go to the
 * WebViewClientListener.
 */
public class ProgressWebView extends WebView {

    public interface WebViewClientListener {
        void onStart(String url);

        void onFinished(String title, String url);

        boolean onOverrideUrlLoad(WebView view, String url);
    }

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        // The pages call the activity's JavaScript bridge.
        getSettings().setJavaScriptEnabled(true);
        // With the horizontal style set to indeterminate, the bar animates without tracking load
        // progress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // The height of 6 is in pixels, not dp, so the bar looks thinner on denser screens.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
    }

    /**
     * This replaces any earlier WebViewClient. The listener must be non-null, because every
     * callback calls it directly.
     */
    public void setWebViewClientListener(final WebViewClientListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                listener.onStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // The title is read when the page finishes, so it is the loaded page's title.
                listener.onFinished(view.getTitle(), url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the url itself.
                return listener.onOverrideUrlLoad(view, url);
            }
        });
    }

    /**
     * The activity passes its results on here. This view starts no activity for a result (no file
     * chooser), so there is nothing to deliver.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
