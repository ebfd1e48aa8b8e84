package com.elmelio.hfb.di;

import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.LoginInfoActivity;
import com.elmelio.hfb.contract.SubmitContract;
import com.elmelio.hfb.mapper.LoginModelMapper;

/**
 * LoginComponent implements this and gives both activities one shared presenter.
 */
@b.d_2(dependencies = com.jess.arms.a.a.a_2.class, modules = {LoginModelMapper.class})
@com.jess.arms.a.c.a_2
public interface LoginInjector {
    void inject(LoginActivity activity);
    void inject(LoginInfoActivity activity);

    // Both view and appComponent must be set, or build() fails.
    @b.d_2.a_2
    interface Builder {

        @b.b_2
        Builder view(SubmitContract.SubmitView view);

        Builder appComponent(com.jess.arms.a.a.a_2 appComponent);

        LoginInjector build();
    }
}
