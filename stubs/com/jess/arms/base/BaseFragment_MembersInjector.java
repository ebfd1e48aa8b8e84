package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

/**
 * Stand-in for MVPArms' fragment members injector: sets the presenter.
 */
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
