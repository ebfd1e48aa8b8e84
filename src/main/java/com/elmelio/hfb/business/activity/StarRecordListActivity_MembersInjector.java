/*
 * Injects a HuFenPresenter into StarRecordListActivity. create wraps a provider, and each
 * injectMembers call takes one presenter from it and hands it to BaseActivity_MembersInjector,
 * which sets the activity's mPresenter.
 */
package com.elmelio.hfb.business.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elmelio.hfb.business.presenter.HuFenPresenter;

import javax.inject.Provider;

public final class StarRecordListActivity_MembersInjector implements MembersInjector<StarRecordListActivity> {
  private final Provider<HuFenPresenter> presenterProvider;

  public StarRecordListActivity_MembersInjector(Provider<HuFenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StarRecordListActivity> create(
      Provider<HuFenPresenter> presenterProvider) {
    return new StarRecordListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StarRecordListActivity instance) {
    // Asks the provider on every call, so whether activities share one presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
