package com.elmelio.hfb.business.presenter;

import com.elmelio.hfb.contract.UserCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() yields a separate presenter, each with its own model and view taken from the
 * providers.
 */
public final class HuFenPresenter_Factory implements Factory<HuFenPresenter> {
    /**
     * The providers are asked again on every get() and never cached here.
     */
    private final Provider<UserCenterContract.UserCenterModel> modelProvider;

    private final Provider<UserCenterContract.UserCenterView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HuFenPresenter_Factory(Provider<UserCenterContract.UserCenterModel> modelProvider,
            Provider<UserCenterContract.UserCenterView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * The order is model, then view, then error handler, and each provider's get() runs once per
     * call.
     */
    @Override
    public HuFenPresenter get() {
        // Constructor injection happens first, so mErrorHandler is still null inside the
        // HuFenPresenter constructor. It is set only on the next line.
        HuFenPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        HuFenPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * Same as the constructor. No presenter is built until get() is called.
     */
    public static HuFenPresenter_Factory create(Provider<UserCenterContract.UserCenterModel> modelProvider,
            Provider<UserCenterContract.UserCenterView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new HuFenPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * newInstance skips field injection, so callers using it must set mErrorHandler themselves, for
     * example through injectMErrorHandler.
     */
    public static HuFenPresenter newInstance(UserCenterContract.UserCenterModel model, UserCenterContract.UserCenterView rootView) {
        // This is a plain constructor call, and no provider is consulted.
        return new HuFenPresenter(model, rootView);
    }
}
