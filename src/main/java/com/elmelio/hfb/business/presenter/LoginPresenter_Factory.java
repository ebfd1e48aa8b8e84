/*
 * Builds LoginPresenter instances from three providers. get() first constructs the presenter with
 * a model and a view, then sets its error handler through LoginPresenter_MembersInjector, so the
 * presenter is complete only after both steps. Each get() call creates a new presenter and pulls
 * fresh values from the providers.
 */
package com.elmelio.hfb.business.presenter;

import com.elmelio.hfb.contract.SubmitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<SubmitContract.SubmitModel> modelProvider;

  private final Provider<SubmitContract.SubmitView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenter_Factory(Provider<SubmitContract.SubmitModel> modelProvider,
      Provider<SubmitContract.SubmitView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static LoginPresenter_Factory create(
      Provider<SubmitContract.SubmitModel> modelProvider,
      Provider<SubmitContract.SubmitView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller must set mErrorHandler itself.
   */
  public static LoginPresenter newInstance(SubmitContract.SubmitModel model,
      SubmitContract.SubmitView rootView) {
    return new LoginPresenter(model, rootView);
  }

  @Override
  public LoginPresenter get() {
    // The constructor arguments come first; mErrorHandler stays null until the next line injects
    // it.
    LoginPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LoginPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
