/*
 * Connects an invite-record row holder to its avatar, name and date views by id and type, and
 * unbind releases them. The holder reference is cleared first, so a second unbind throws
 * IllegalStateException instead of nulling the fields again.
 */
package com.elmelio.hfb.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteRecordListAdapter.ViewHolder target;

  @UiThread
  public InviteRecordListAdapter$ViewHolder_ViewBinding(InviteRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Construction throws if any id is missing from the row or names a view of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
