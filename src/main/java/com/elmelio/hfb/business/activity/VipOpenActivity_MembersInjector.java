/*
 * Lets Dagger fill the mPresenter field that VipOpenActivity inherits from BaseActivity, taking
 * the presenter from a Provider only at injection time.
 */
package com.elmelio.hfb.business.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elmelio.hfb.business.presenter.VipPresenter;

import javax.inject.Provider;

/**
 * Injects a VipOpenActivity by handing one presenter from the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class VipOpenActivity_MembersInjector implements MembersInjector<VipOpenActivity> {
  private final Provider<VipPresenter> presenterProvider;

  public VipOpenActivity_MembersInjector(Provider<VipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipOpenActivity> create(Provider<VipPresenter> presenterProvider) {
    return new VipOpenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipOpenActivity instance) {
    // get is called on each injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
