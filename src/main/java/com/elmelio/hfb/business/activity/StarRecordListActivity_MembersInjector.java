package com.elmelio.hfb.business.activity;

import b.g;

import com.jess.arms.base.d_2;
import com.elmelio.hfb.business.presenter.HuFenPresenter;

import javax.inject.Provider;

public final class StarRecordListActivity_MembersInjector implements g<StarRecordListActivity> {
  private final Provider<HuFenPresenter> presenterProvider;

  public StarRecordListActivity_MembersInjector(Provider<HuFenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<StarRecordListActivity> create(
      Provider<HuFenPresenter> presenterProvider) {
    return new StarRecordListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(StarRecordListActivity instance) {
    // Calls get() on every injection; whether this gives a new presenter depends on the provider's
    // scope.
    d_2.a(instance, presenterProvider.get());
  }
}
