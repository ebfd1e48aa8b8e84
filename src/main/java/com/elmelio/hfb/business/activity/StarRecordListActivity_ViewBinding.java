/*
 * Finds the record list and its refresh layout in the activity window and stores them on
 * StarRecordListActivity. unbind nulls both fields and throws if it is called twice.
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

public class StarRecordListActivity_ViewBinding implements Unbinder {
  private StarRecordListActivity target;

  @UiThread
  public StarRecordListActivity_ViewBinding(StarRecordListActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarRecordListActivity_ViewBinding(StarRecordListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the guard above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
