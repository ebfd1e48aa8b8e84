/*
 * Fills VipPresenter's injected field, mErrorHandler. It does this on an existing instance through
 * injectMembers, or directly through the static injectMErrorHandler that VipPresenter_Factory
 * calls.
 */
package com.elmelio.hfb.business.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_MembersInjector implements MembersInjector<VipPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VipPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<VipPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new VipPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(VipPresenter instance) {
    // Takes a fresh value from the provider on each call.
    injectMErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.elmelio.hfb.business.presenter.VipPresenter.mErrorHandler")
  public static void injectMErrorHandler(VipPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works because mErrorHandler is package-private and this
    // class is in the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
