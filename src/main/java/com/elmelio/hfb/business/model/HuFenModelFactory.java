package com.elmelio.hfb.business.model;

import com.jess.arms.integration.k;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HuFenModel on every get() and asks the provider for the repository manager each
 * time. Nothing is cached here.
 */
public final class HuFenModelFactory implements Factory<HuFenModel> {
    private final Provider<k> repositoryManagerProvider;

    public HuFenModelFactory(Provider<k> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public HuFenModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static HuFenModelFactory create(Provider<k> repositoryManagerProvider) {
        return new HuFenModelFactory(repositoryManagerProvider);
    }

    public static HuFenModel newInstance(k repositoryManager) {
        return new HuFenModel(repositoryManager);
    }
}
