package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

/**
 * Stand-in for MVPArms' fragment members injector: sets the presenter.
 */
public final class e {
    private e() {
    }

    public static <P extends BasePresenter> void a(BaseFragment<P> instance, P presenter) {
        instance.d = presenter;
    }
}
