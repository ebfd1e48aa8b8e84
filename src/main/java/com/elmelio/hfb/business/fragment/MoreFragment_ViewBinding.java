/*
 * ButterKnife view binding for MoreFragment. The constructor looks up four views for the
 * fragment's fields and nine clickable rows, then gives each row its own debouncing listener; the
 * shown listener classes all forward to MoreFragment.onViewClicked. The row views are kept so
 * unbind can detach their listeners. The binding must be created from the inflated frag_more view,
 * and unbind can run only once.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.ToolBar;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and then uses the null as a marker that cleanup has
   * already run.
   */
  private MoreFragment target;

  private View rlAutoView;

  private View llDouyinView;

  private View llKuaishouView;

  private View llXiaohongView;

  private View llGroupView;

  private View llCompanyView;

  private View llHezuoView;

  private View llUpdateView;

  private View llLogoutView;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception ButterKnife throws when the id is
    // missing or the view has the wrong type, so a layout without R.id.tool fails here instead of
    // later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolbar'", ToolBar.class);
    target.ivAuto = Utils.findRequiredViewAsType(source, R.id.iv_auto, "field 'ivAuto'", ImageView.class);
    target.tvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'tvVersionNo'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // The row itself goes into no fragment field; only its reference is kept so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_auto, "method 'onViewClicked'");
    rlAutoView = view;
    // Each listener holds this binding and the fragment, which is why unbind has to clear them
    // from the views.
    view.setOnClickListener(new AutoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_douyin, "method 'onViewClicked'");
    llDouyinView = view;
    view.setOnClickListener(new DouyinClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_kuaishou, "method 'onViewClicked'");
    llKuaishouView = view;
    view.setOnClickListener(new KuaishouClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_xiaohong, "method 'onViewClicked'");
    llXiaohongView = view;
    view.setOnClickListener(new XiaohongClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    llGroupView = view;
    view.setOnClickListener(new GroupClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    llCompanyView = view;
    view.setOnClickListener(new CompanyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_hezuo, "method 'onViewClicked'");
    llHezuoView = view;
    view.setOnClickListener(new HezuoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new UpdateClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    llLogoutView = view;
    view.setOnClickListener(new LogoutClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws instead of passing silently, so lifecycle code must call it exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining cleanup, so a re-entrant call hits the guard above.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // object stays alive.
    target.toolbar = null;
    target.ivAuto = null;
    target.tvVersionNo = null;
    target.tvVersionName = null;

    // Removing listeners drops each view's reference to the listener, and through it to the
    // fragment and binding; the row fields are then nulled too.
    rlAutoView.setOnClickListener(null);
    rlAutoView = null;
    llDouyinView.setOnClickListener(null);
    llDouyinView = null;
    llKuaishouView.setOnClickListener(null);
    llKuaishouView = null;
    llXiaohongView.setOnClickListener(null);
    llXiaohongView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llHezuoView.setOnClickListener(null);
    llHezuoView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
