/*
 * Sets HuFenPresenter's RxErrorHandler field after the presenter exists. injectMembers draws a
 * handler from the provider and passes it to the static injectMErrorHandler. That method writes
 * the package-private field directly and can also be called on its own when a handler is already
 * in hand.
 */
package com.elmelio.hfb.business.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HuFenPresenter_MembersInjector implements MembersInjector<HuFenPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HuFenPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void injectMembers(HuFenPresenter instance) {
        // Calls provider.get() on each call. Whether that returns a shared handler depends on the
        // provider.
        HuFenPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    }

    public static MembersInjector<HuFenPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new HuFenPresenter_MembersInjector(errorHandlerProvider);
    }

    @InjectedFieldSignature("com.elmelio.hfb.business.presenter.HuFenPresenter.mErrorHandler")
    public static void injectMErrorHandler(HuFenPresenter instance, RxErrorHandler errorHandler) {
        // A plain field assignment. Calling it twice overwrites the earlier handler, and null is
        // accepted.
        instance.mErrorHandler = errorHandler;
    }
}
