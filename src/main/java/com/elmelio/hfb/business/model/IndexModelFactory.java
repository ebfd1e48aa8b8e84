/*
 * Builds IndexModel instances for dependency injection. get draws a repository manager from the
 * provider and passes it to newInstance, which calls the injected constructor directly.
 */
package com.elmelio.hfb.business.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexModelFactory implements Factory<IndexModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public IndexModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public IndexModel get() {
        // The provider is queried anew on each call and a new model is returned each time, so any
        // sharing of one instance must come from whatever wraps this factory.
        return newInstance(repositoryManagerProvider.get());
    }

    public static IndexModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new IndexModelFactory(repositoryManagerProvider);
    }

    public static IndexModel newInstance(IRepositoryManager repositoryManager) {
        return new IndexModel(repositoryManager);
    }
}
