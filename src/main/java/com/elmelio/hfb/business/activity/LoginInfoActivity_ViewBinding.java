/*
 * Connects a LoginInfoActivity to its layout. The constructor looks up each required view by id,
 * stores the typed references in the activity's fields, and attaches click listeners to five
 * views. Those five views are also kept in this object so that unbind can detach their listeners
 * later. unbind is the single teardown step: it clears the activity's fields and the listeners,
 * and a second call throws because target is already null.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;

public class LoginInfoActivity_ViewBinding implements Unbinder {
  private LoginInfoActivity target;

  /**
   * Views that carry click listeners are held here, apart from the activity's fields, so that
   * unbind can reach them. tv_no_code, tv_no_name and tv_no_image have no activity field, so these
   * are the only references to them.
   */
  private View tvNextView;

  private View rlAddView;

  private View tvNoCodeView;

  private View tvNoNameView;

  private View tvNoImageView;

  @UiThread
  public LoginInfoActivity_ViewBinding(LoginInfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    // The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginInfoActivity_ViewBinding(final LoginInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener. If the id is absent, the lookup throws an exception
    // whose message includes this description.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new LoginInfoNextClickListener(this, target));
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new LoginInfoAddClickListener(this, target));
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    // These three views are only click targets, so no field on the activity is set for them.
    view = Utils.findRequiredView(source, R.id.tv_no_code, "method 'onViewClicked'");
    tvNoCodeView = view;
    view.setOnClickListener(new LoginInfoNoCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_no_name, "method 'onViewClicked'");
    tvNoNameView = view;
    view.setOnClickListener(new LoginInfoNoNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_no_image, "method 'onViewClicked'");
    tvNoImageView = view;
    view.setOnClickListener(new LoginInfoNoImageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInfoActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.etCode = null;
    target.llCode = null;
    target.etName = null;
    target.llName = null;
    target.tvNext = null;
    target.content = null;
    target.ivAdd = null;
    target.ivImage = null;
    target.rlAdd = null;
    target.llImage = null;

    // Each listener holds this binding and the activity, so it is detached before the stored view
    // reference is dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    tvNoCodeView.setOnClickListener(null);
    tvNoCodeView = null;
    tvNoNameView.setOnClickListener(null);
    tvNoNameView = null;
    tvNoImageView.setOnClickListener(null);
    tvNoImageView = null;
  }
}
