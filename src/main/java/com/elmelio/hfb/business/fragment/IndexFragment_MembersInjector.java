/*
 * Dagger members injector for IndexFragment. Each call to injectMembers takes a presenter from the
 * provider and stores it in the fragment's mPresenter through BaseFragment's injector. create
 * wraps a provider in a new injector.
 */
package com.elmelio.hfb.business.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.elmelio.hfb.business.presenter.IndexPresenter;

import javax.inject.Provider;

// injects the presenter into IndexFragment
public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> presenterProvider;

  public IndexFragment_MembersInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IndexFragment> create(Provider<IndexPresenter> provider) {
    return new IndexFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // The presenter is fetched from the provider on every injection; whether that gives a new
    // instance depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
  }
}
