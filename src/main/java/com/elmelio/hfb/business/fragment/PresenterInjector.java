package com.elmelio.hfb.business.fragment;

import b.g;

import com.jess.arms.base.e;
import com.elmelio.hfb.business.presenter.IndexPresenter;

import javax.inject.Provider;

// injects the presenter into IndexFragment
public final class PresenterInjector implements g<IndexFragment> {
  private final Provider<IndexPresenter> presenterProvider;

  public PresenterInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static g<IndexFragment> create(Provider<IndexPresenter> provider) {
    return new PresenterInjector(provider);
  }

  @Override
  public void a(IndexFragment instance) {
    // Each call asks the provider again. Whether the presenter is new each time depends on the
    // provider.
    e.a(instance, this.presenterProvider.get());
  }
}
