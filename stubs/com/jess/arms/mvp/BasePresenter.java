package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for MVPArms' BasePresenter. A model that observes lifecycles is registered with the
 * view's lifecycle.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    public M mModel;
    public V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (rootView instanceof LifecycleOwner && model instanceof LifecycleObserver) {
            ((LifecycleOwner) rootView).getLifecycle().addObserver((LifecycleObserver) model);
        }
    }

    public void onDestroy() {
        // Model and view stay set here; MVPArms also clears both.
        if (mModel != null) mModel.onDestroy();
    }
}
