/*
 * Links a star-record row holder to its name, date and star text views, each looked up by id with
 * a type check. unbind nulls all three views along with the target. A binding can be unbound only
 * once; a second call throws because target is already null.
 */
package com.elmelio.hfb.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;

public class StarRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StarRecordListAdapter.ViewHolder target;

  @UiThread
  public StarRecordListAdapter$ViewHolder_ViewBinding(StarRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes construction throw.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarRecordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvStar = null;
  }
}
