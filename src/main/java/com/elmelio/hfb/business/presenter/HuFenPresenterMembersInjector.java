package com.elmelio.hfb.business.presenter;

import b.g;

import dagger.internal.i;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HuFenPresenterMembersInjector implements g<HuFenPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HuFenPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void a(HuFenPresenter instance) {
        HuFenPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    }

    public static g<HuFenPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new HuFenPresenterMembersInjector(errorHandlerProvider);
    }

    @i("com.elmelio.hfb.business.presenter.HuFenPresenter.mErrorHandler")
    public static void injectErrorHandler(HuFenPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
