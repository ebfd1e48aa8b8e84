/*
 * Fills IndexPresenter's injected field, mErrorHandler. It does this on an existing instance
 * through injectMembers, or directly through the static injectMErrorHandler that
 * IndexPresenter_Factory calls.
 */
package com.elmelio.hfb.business.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_MembersInjector implements MembersInjector<IndexPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public IndexPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<IndexPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new IndexPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(IndexPresenter instance) {
    // Takes a fresh value from the provider on each call.
    injectMErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.elmelio.hfb.business.presenter.IndexPresenter.mErrorHandler")
  public static void injectMErrorHandler(IndexPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works because mErrorHandler is package-private and this
    // class is in the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
