/*
 * Sets up a LoginActivity by handing it a LoginPresenter through the shared base-activity
 * injector. The provider is kept from construction and is queried again on each injectMembers
 * call.
 */
package com.elmelio.hfb.business.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elmelio.hfb.business.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider's scoping decides whether separate activities end up sharing one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
