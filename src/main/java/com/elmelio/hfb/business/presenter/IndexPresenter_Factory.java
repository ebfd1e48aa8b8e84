/*
 * Builds IndexPresenter instances from three providers. get() first constructs the presenter with
 * a model and a view, then sets its error handler through IndexPresenter_MembersInjector, so the
 * presenter is complete only after both steps. Each get() call creates a new presenter and pulls
 * fresh values from the providers.
 */
package com.elmelio.hfb.business.presenter;

import com.elmelio.hfb.contract.QrCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final Provider<QrCodeContract.QrCodeModel> modelProvider;

  private final Provider<QrCodeContract.QrCodeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public IndexPresenter_Factory(Provider<QrCodeContract.QrCodeModel> modelProvider,
      Provider<QrCodeContract.QrCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static IndexPresenter_Factory create(Provider<QrCodeContract.QrCodeModel> modelProvider,
      Provider<QrCodeContract.QrCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new IndexPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller must set mErrorHandler itself.
   */
  public static IndexPresenter newInstance(QrCodeContract.QrCodeModel model,
      QrCodeContract.QrCodeView rootView) {
    return new IndexPresenter(model, rootView);
  }

  @Override
  public IndexPresenter get() {
    // The constructor arguments come first; mErrorHandler stays null until the next line injects
    // it.
    IndexPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    IndexPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
