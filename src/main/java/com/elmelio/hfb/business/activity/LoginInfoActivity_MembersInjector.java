/*
 * Sets up a LoginInfoActivity by handing it a LoginPresenter through the shared base-activity
 * injector. The provider is stored at construction and is asked for a presenter each time
 * injectMembers runs.
 */
package com.elmelio.hfb.business.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elmelio.hfb.business.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInfoActivity_MembersInjector implements MembersInjector<LoginInfoActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginInfoActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginInfoActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginInfoActivity instance) {
    // The provider's scoping decides whether this activity and others share a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
