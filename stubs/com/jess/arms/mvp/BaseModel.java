package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.integration.k;

/**
 * Stand-in for MVPArms' BaseModel: a is the repository manager that gives the Retrofit services.
 */
public class BaseModel implements IModel, LifecycleObserver {
    protected k a;

    public BaseModel(k repositoryManager) {
        this.a = repositoryManager;
    }

    @Override
    public void onDestroy() {
        a = null;
    }
}
