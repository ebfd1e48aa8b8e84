/*
 * Binds WechatGroupActivity's toolbar, download text, code image and title fields to views found
 * under a root view, and nulls them all on unbind. Each lookup fails at once if its id is missing
 * or the view has an unexpected type, so the layout must contain all four views.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.ToolBar;

public class WechatGroupActivity_ViewBinding implements Unbinder {
  private WechatGroupActivity target;

  @UiThread
  public WechatGroupActivity_ViewBinding(WechatGroupActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatGroupActivity_ViewBinding(WechatGroupActivity target, View source) {
    this.target = target;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolBar'", ToolBar.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatGroupActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of nulling fields on an
    // already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_download = null;
    target.iv_code = null;
    target.tv_title = null;
  }
}
