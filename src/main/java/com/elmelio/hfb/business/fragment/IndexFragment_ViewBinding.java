/*
 * Wires IndexFragment's toolbar, card stack and three clickable text views from the inflated
 * layout. It keeps the clickable views so that unbind, called once on the UI thread, can detach
 * their listeners.
 */
package com.elmelio.hfb.business.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.view.SwipeFlingView;
import com.elmelio.hfb.view.ToolBar;

/**
 * Binds IndexFragment's views by id and routes tv_vip, tv_follow and tv_sign to onViewClicked.
 * unbind undoes all of it.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * null after unbind, which is how a repeated unbind is detected.
   */
  private IndexFragment target;

  private View tvVipView;

  private View tvFollowView;

  private View tvSignView;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view; each lookup is stored in its own field before
    // the next one.
    View view;
    // Throws, naming the field, when the id is missing or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool, "field 'toolbar'", ToolBar.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new IndexVipClickListener(this, target));
    // tv_follow and tv_sign are click targets only, so the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    tvFollowView = view;
    view.setOnClickListener(new IndexFollowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    tvSignView = view;
    view.setOnClickListener(new IndexSignClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // unbind is one-shot; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeView = null;
    target.tvVip = null;

    // Each listener holds the fragment, so it is removed before the view reference is dropped.
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
