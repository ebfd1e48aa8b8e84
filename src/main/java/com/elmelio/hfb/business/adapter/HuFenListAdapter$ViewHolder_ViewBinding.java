/*
 * Binds the fan-count and star-cost text views of an exchange row to the holder's fields. unbind
 * nulls both fields and the target, and it throws if it has already run.
 */
package com.elmelio.hfb.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;

public class HuFenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HuFenListAdapter.ViewHolder target;

  @UiThread
  public HuFenListAdapter$ViewHolder_ViewBinding(HuFenListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuFenListAdapter.ViewHolder target = this.target;
    // This null check is the only guard against unbinding twice; target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFans = null;
    target.tvStar = null;
  }
}
