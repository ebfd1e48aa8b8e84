/*
 * Ties HuFenFragment's fields to views in its inflated layout, and keeps the three clickable views
 * so unbind can detach their listeners. The constructor has to run on the UI thread after
 * inflation. unbind reverses everything once and leaves the fragment holding no views.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.ToolBar;

/**
 * Binds HuFenFragment's views by id and routes iv_head, ll_fans and ll_star to onViewClicked.
 */
public class HuFenFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private HuFenFragment target;
  private View ivHeadView;
  private View llFansView;
  private View llStarView;

  @UiThread
  public HuFenFragment_ViewBinding(HuFenFragment target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type fails with an exception naming the field, so layout
    // and field must change together.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolBar'", ToolBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // iv_head is both a field and a click target, so it is looked up once and then cast for the
    // field.
    View headView = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(headView, R.id.iv_head, "field 'ivHead'", ImageView.class);
    this.ivHeadView = headView;
    headView.setOnClickListener(new HuFenHeadClickListener(this, target));
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_fans and ll_star have no field in the fragment; only this binding holds them, so their
    // listeners can still be cleared.
    View fansView = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    this.llFansView = fansView;
    fansView.setOnClickListener(new HuFenFansClickListener(this, target));
    View starView = Utils.findRequiredView(source, R.id.ll_star, "method 'onViewClicked'");
    this.llStarView = starView;
    starView.setOnClickListener(new HuFenStarClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HuFenFragment target = this.target;
    // A second unbind throws, so it must be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is gone.
    target.toolBar = null;
    target.swipeRefresh = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStars = null;
    target.tvFans = null;
    target.recyclerView = null;

    // The listeners were given the fragment, so clearing them stops the views from keeping it
    // reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llStarView.setOnClickListener(null);
    llStarView = null;
  }
}
