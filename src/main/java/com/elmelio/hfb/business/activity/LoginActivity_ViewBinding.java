/*
 * Wires a LoginActivity's views: it fills tvAgreement and iv_check and attaches click listeners to
 * the check and login views, each built with this binding and the activity. The two clickable
 * views are kept in fields so unbind can detach their listeners and drop the references. unbind
 * also nulls the activity's fields and may run only once.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmelio.hfb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity activity;

  private View checkView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity, View source) {
    this.activity = activity;
    activity.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    View view;
    // The same view both fills iv_check and receives a listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    activity.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new LoginCheckClickListener(this, activity));
    // tv_login only gets a listener; LoginActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity activity = this.activity;
    // The activity reference is nulled just below, so a second unbind fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvAgreement = null;
    activity.iv_check = null;

    // Removes the listeners that were built with the activity, so the views no longer reach it
    // after unbind.
    checkView.setOnClickListener(null);
    checkView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
