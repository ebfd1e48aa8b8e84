/*
 * Butter Knife binding for FuliFragment. The constructor looks up each bound view in the inflated
 * layout, stores it in the fragment's fields and wires three clickable views to listeners, keeping
 * its own references to those views. unbind reverses this: it nulls the fragment's fields,
 * detaches the listeners and clears target. It works once after construction, and a second call
 * throws.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.ToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class FuliFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private FuliFragment target;
  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View llFansView;
  private View tvInviteView;
  private View llCopyView;

  @UiThread
  public FuliFragment_ViewBinding(FuliFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolbar'", ToolBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    target.svShare = Utils.findRequiredViewAsType(source, R.id.sv_share, "field 'svShare'", ScrollView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_sahre, "field 'rlShare'", RelativeLayout.class);
    target.ivShareHead = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'ivShareHead'", CircleImageView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    // ll_fans and tv_invite are both fields and click targets, so each is found once, cast for the
    // field and given a listener.
    View fansView = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(fansView, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    this.llFansView = fansView;
    fansView.setOnClickListener(new FuliFansClickListener(this, target));
    View inviteView = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(inviteView, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    this.tvInviteView = inviteView;
    inviteView.setOnClickListener(new FuliInviteClickListener(this, target));
    // ll_copy has no field in the fragment; it is looked up only to attach its click listener.
    View copyView = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    this.llCopyView = copyView;
    copyView.setOnClickListener(new FuliCopyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and then clears the field, so the fields below are nulled on the
    // fragment while the binding marks itself as cleared.
    FuliFragment target = this.target;
    if (target != null) {
      this.target = null;
      target.toolbar = null;
      target.swipeRefresh = null;
      target.tvCopy = null;
      target.tvMoney = null;
      target.tvFans = null;
      target.tvInviteMoney = null;
      target.svShare = null;
      target.rlShare = null;
      target.ivShareHead = null;
      target.tvShareName = null;
      target.ivShareCode = null;
      target.tvShareCode = null;
      target.llFans = null;
      target.tvInvite = null;
      // Removing the listeners stops the views from keeping references to this binding and the
      // fragment after unbinding.
      this.llFansView.setOnClickListener(null);
      this.llFansView = null;
      this.tvInviteView.setOnClickListener(null);
      this.tvInviteView = null;
      this.llCopyView.setOnClickListener(null);
      this.llCopyView = null;
    } else {
      // Reached on any unbind after the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
