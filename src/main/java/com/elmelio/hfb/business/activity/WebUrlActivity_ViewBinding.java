/*
 * Binds WebUrlActivity's web container and toolbar fields to views found under a root view, and
 * clears both fields on unbind. A required id that is missing, or a view of the wrong type, makes
 * the lookup fail at once.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.ToolBar;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
    this.target = target;
    target.web_container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'web_container'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolBar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_container = null;
    target.toolBar = null;
  }
}
