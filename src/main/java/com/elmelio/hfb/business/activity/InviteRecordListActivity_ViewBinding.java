/*
 * Finds the recycler view and refresh layout of an InviteRecordListActivity by id and stores them
 * in its fields; unbind sets both back to null. findRequiredViewAsType is used for each, so a
 * layout lacking either id, or holding a view of another type there, makes binding throw.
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

public class InviteRecordListActivity_ViewBinding implements Unbinder {
  private InviteRecordListActivity activity;

  @UiThread
  public InviteRecordListActivity_ViewBinding(InviteRecordListActivity activity) {
    // Delegates with the decor view, making the whole window the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordListActivity_ViewBinding(InviteRecordListActivity activity, View source) {
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordListActivity activity = this.activity;
    // Stops a second unbind: the activity reference is nulled right after this check, so the
    // fields are cleared only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.swipeRefresh = null;
  }
}
