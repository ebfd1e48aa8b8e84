package com.elmelio.hfb.business.model;

import com.jess.arms.integration.k;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LoginModel on every get() and asks the provider for the repository manager each
 * time. Nothing is cached here.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
    private final Provider<k> repositoryManagerProvider;

    public LoginModelFactory(Provider<k> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public LoginModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static LoginModelFactory create(Provider<k> repositoryManagerProvider) {
        return new LoginModelFactory(repositoryManagerProvider);
    }

    public static LoginModel newInstance(k repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
