/*
 * Sets up an InviteRecordListActivity by handing it a HuFenPresenter through the shared
 * base-activity injector. The provider is stored at construction, and a presenter is drawn from it
 * each time injectMembers runs.
 */
package com.elmelio.hfb.business.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elmelio.hfb.business.presenter.HuFenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRecordListActivity_MembersInjector implements MembersInjector<InviteRecordListActivity> {
  private final Provider<HuFenPresenter> presenterProvider;

  public InviteRecordListActivity_MembersInjector(Provider<HuFenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteRecordListActivity> create(Provider<HuFenPresenter> presenterProvider) {
    return new InviteRecordListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteRecordListActivity instance) {
    // Each injection gets a fresh provider lookup, so its scoping decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
