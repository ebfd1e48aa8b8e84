/*
 * Binds the fans list screen's two views by id and clears them again. The constructors look up the
 * RecyclerView and SmartRefreshLayout under the given root and assign them to the activity's
 * package-private fields, and unbind sets them back to null. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmelio.hfb.R;

public class FansRecordListActivity_ViewBinding implements Unbinder {
  private FansRecordListActivity target;

  @UiThread
  public FansRecordListActivity_ViewBinding(FansRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansRecordListActivity_ViewBinding(FansRecordListActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has the wrong type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansRecordListActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
