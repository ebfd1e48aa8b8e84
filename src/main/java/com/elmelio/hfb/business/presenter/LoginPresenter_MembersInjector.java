/*
 * Fills LoginPresenter's injected field, mErrorHandler. It does this on an existing instance
 * through injectMembers, or directly through the static injectMErrorHandler that
 * LoginPresenter_Factory calls.
 */
package com.elmelio.hfb.business.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Takes a fresh value from the provider on each call.
    injectMErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.elmelio.hfb.business.presenter.LoginPresenter.mErrorHandler")
  public static void injectMErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works because mErrorHandler is package-private and this
    // class is in the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
