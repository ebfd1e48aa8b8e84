package com.elmelio.hfb.di;

import com.elmelio.hfb.business.activity.FansRecordListActivity;
import com.elmelio.hfb.business.activity.InviteRecordListActivity;
import com.elmelio.hfb.business.activity.StarRecordListActivity;
import com.elmelio.hfb.business.fragment.HuFenFragment;
import com.elmelio.hfb.contract.UserCenterContract;
import com.elmelio.hfb.mapper.HuFenModelMapper;

/**
 * One component serves all four targets below. HuFenRecordComponent implements it with a single
 * presenter shared among them.
 */
@b.d_2(dependencies = com.jess.arms.a.a.a_2.class, modules = {HuFenModelMapper.class})
@com.jess.arms.a.c.a_2
public interface HuFenRecordInjector {
    void inject(HuFenFragment fragment);
    void inject(StarRecordListActivity fragment);
    void inject(FansRecordListActivity fragment);
    void inject(InviteRecordListActivity fragment);

    // build() needs both view and appComponent. Leaving either unset fails when building.
    @b.d_2.a_2
    interface Builder {

        @b.b_2
        Builder view(UserCenterContract.UserCenterView view);

        Builder appComponent(com.jess.arms.a.a.a_2 appComponent);

        HuFenRecordInjector build();
    }
}
