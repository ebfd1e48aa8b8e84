/*
 * Dagger members injector that fills HuFenFragment's presenter field; the static create factory
 * and the public constructor both produce an injector around the same provider.
 */
package com.elmelio.hfb.business.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.elmelio.hfb.business.presenter.HuFenPresenter;

import javax.inject.Provider;

/**
 * Each injection asks the provider for a HuFenPresenter and passes it, with the instance, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
public final class HuFenFragment_MembersInjector implements MembersInjector<HuFenFragment> {
  private final Provider<HuFenPresenter> provider;

  public HuFenFragment_MembersInjector(Provider<HuFenPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HuFenFragment> create(Provider<HuFenPresenter> provider) {
    return new HuFenFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(HuFenFragment instance) {
    // The provider is asked again on every call, so whether two injected fragments share one
    // presenter depends on the provider's scoping, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
  }
}
