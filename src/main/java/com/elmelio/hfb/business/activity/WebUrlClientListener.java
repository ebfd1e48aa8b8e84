/*
 * Reacts to page events of a ProgressWebView for WebUrlActivity. onStart records the page URL and
 * shows a loading title, and onFinished puts the page title in the toolbar. Every link the page
 * tries to load is handed to ActivityNavigator.openWebUrl instead.
 */
package com.elmelio.hfb.business.activity;

import android.webkit.WebView;

import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.view.ProgressWebView;
import com.elmelio.hfb.view.ToolBar;

class WebUrlClientListener implements ProgressWebView.WebViewClientListener {
  final WebUrlActivity activity;

  WebUrlClientListener(WebUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(String url) {
    activity.pageUrl = url;
    // Non-web URLs still update pageUrl but leave the title alone; a null toolbar is skipped.
    if((url.startsWith("http")||url.startsWith("www."))&&activity.toolBar!=null){
      activity.toolBar.setMidTxt("加载中");
    }
  }

  @Override
  public void onFinished(String title, String url) {
    if(!url.startsWith("http")&&!url.startsWith("www.")){
      return;
    }
    ToolBar toolBar = activity.toolBar;
    if(toolBar!=null){
      toolBar.setMidTxt(title);
    }
  }

  @Override
  public boolean onOverrideUrlLoad(WebView view, String url) {
    ActivityNavigator.openWebUrl(activity, url);
    // Returning true stops this WebView from loading the URL itself; only openWebUrl handles it.
    return true;
  }
}
