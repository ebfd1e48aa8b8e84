/*
 * Sets up a FansRecordListActivity by passing it a HuFenPresenter through the shared base-activity
 * injector. The provider is stored once when the injector is built and is asked for a presenter on
 * each injectMembers call.
 */
package com.elmelio.hfb.business.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elmelio.hfb.business.presenter.HuFenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansRecordListActivity_MembersInjector implements MembersInjector<FansRecordListActivity> {
  private final Provider<HuFenPresenter> presenterProvider;

  public FansRecordListActivity_MembersInjector(Provider<HuFenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FansRecordListActivity> create(Provider<HuFenPresenter> presenterProvider) {
    return new FansRecordListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FansRecordListActivity instance) {
    // The provider is queried on every call, so its scoping decides whether activities share one
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
