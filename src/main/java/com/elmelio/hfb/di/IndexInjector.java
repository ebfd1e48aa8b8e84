package com.elmelio.hfb.di;

import com.elmelio.hfb.business.fragment.IndexFragment;
import com.elmelio.hfb.business.fragment.MoreFragment;
import com.elmelio.hfb.contract.QrCodeContract;
import com.elmelio.hfb.mapper.IndexModelMapper;

/**
 * IndexComponent implements this and gives both fragments one shared presenter.
 */
@b.d_2(dependencies = com.jess.arms.a.a.a_2.class, modules = {IndexModelMapper.class})
@com.jess.arms.a.c.a_2
public interface IndexInjector {
    void inject(IndexFragment fragment);
    void inject(MoreFragment fragment);

    // Both view and appComponent must be set before build() succeeds.
    @b.d_2.a_2
    interface Builder {

        @b.b_2
        Builder view(QrCodeContract.QrCodeView view);

        Builder appComponent(com.jess.arms.a.a.a_2 appComponent);

        IndexInjector build();
    }
}
