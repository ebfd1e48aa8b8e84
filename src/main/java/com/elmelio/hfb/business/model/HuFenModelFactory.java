/*
 * Builds HuFenModel instances for dependency injection. get draws a repository manager from the
 * provider and hands it to newInstance, which calls the injected constructor directly.
 */
package com.elmelio.hfb.business.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuFenModelFactory implements Factory<HuFenModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HuFenModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public HuFenModel get() {
        // The provider is queried anew on each call and a fresh model is returned, so any reuse of
        // one instance must come from whatever wraps this factory.
        return newInstance(repositoryManagerProvider.get());
    }

    public static HuFenModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HuFenModelFactory(repositoryManagerProvider);
    }

    public static HuFenModel newInstance(IRepositoryManager repositoryManager) {
        return new HuFenModel(repositoryManager);
    }
}
