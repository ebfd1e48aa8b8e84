/*
 * Builds VipPresenter instances from three providers. get() first constructs the presenter with a
 * model and a view, then sets its error handler through VipPresenter_MembersInjector, so the
 * presenter is complete only after both steps. Each get() call creates a new presenter and pulls
 * fresh values from the providers.
 */
package com.elmelio.hfb.business.presenter;

import com.elmelio.hfb.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final Provider<HomeContract.HomeModel> modelProvider;

  private final Provider<HomeContract.HomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VipPresenter_Factory(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VipPresenter_Factory create(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new VipPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller must set mErrorHandler itself.
   */
  public static VipPresenter newInstance(HomeContract.HomeModel model,
      HomeContract.HomeView rootView) {
    return new VipPresenter(model, rootView);
  }

  @Override
  public VipPresenter get() {
    // The constructor arguments come first; mErrorHandler stays null until the next line injects
    // it.
    VipPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    VipPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
