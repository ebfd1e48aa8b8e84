/*
 * Binds the tool view of a HowPlayActivity to its toolBar field through ButterKnife, and sets that
 * field back to null on unbind.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.ToolBar;

public class HowPlayActivity_ViewBinding implements Unbinder {
  private HowPlayActivity activity;

  @UiThread
  public HowPlayActivity_ViewBinding(HowPlayActivity activity) {
    // Uses the window's decor view as the search root, so the tool id is looked up across the
    // whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HowPlayActivity_ViewBinding(HowPlayActivity activity, View source) {
    this.activity = activity;
    activity.toolBar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolBar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowPlayActivity activity = this.activity;
    // A second unbind fails here, because the first one nulls the stored activity reference just
    // below.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolBar = null;
  }
}
