package com.elmelio.hfb.di;

import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.contract.HomeContract;
import com.elmelio.hfb.mapper.VipModelMapper;

/**
 * VipComponent implements this with one presenter per component.
 */
@b.d_2(dependencies = com.jess.arms.a.a.a_2.class, modules = {VipModelMapper.class})
@com.jess.arms.a.c.a_2
public interface VipInjector {
    void inject(VipOpenActivity activity);

    // build() fails unless both view and appComponent were set.
    @b.d_2.a_2
    interface Builder {

        @b.b_2
        Builder view(HomeContract.HomeView view);

        Builder appComponent(com.jess.arms.a.a.a_2 appComponent);

        VipInjector build();
    }
}
