/*
 * Binds VipOpenActivity's two text views and wires the back view and the open view to click
 * listeners. It keeps those two views so that unbind can remove their listeners. After unbind, the
 * activity's fields and the stored views are all null, and a second unbind throws.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;

public class VipOpenActivity_ViewBinding implements Unbinder {
  private VipOpenActivity target;

  private View icBackView;

  private View llOpenView;

  @UiThread
  public VipOpenActivity_ViewBinding(VipOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOpenActivity_ViewBinding(final VipOpenActivity target, View source) {
    this.target = target;

    View view;
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tv_vip_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tv_vip_date'", TextView.class);
    // ic_back and ll_open have no activity fields; the stored views are the only handle for
    // detaching their listeners.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    view.setOnClickListener(new VipOpenBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onViewClicked'");
    llOpenView = view;
    view.setOnClickListener(new VipOpenPayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYuanjia = null;
    target.tv_vip_date = null;

    // Removing each listener drops its references to this binding and the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
  }
}
