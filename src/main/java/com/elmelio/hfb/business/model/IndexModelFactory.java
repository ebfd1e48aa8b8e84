package com.elmelio.hfb.business.model;

import com.jess.arms.integration.k;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IndexModel on every get() and asks the provider for the repository manager each
 * time. Nothing is cached here.
 */
public final class IndexModelFactory implements Factory<IndexModel> {
    private final Provider<k> repositoryManagerProvider;

    public IndexModelFactory(Provider<k> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public IndexModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static IndexModelFactory create(Provider<k> repositoryManagerProvider) {
        return new IndexModelFactory(repositoryManagerProvider);
    }

    public static IndexModel newInstance(k repositoryManager) {
        return new IndexModel(repositoryManager);
    }
}
