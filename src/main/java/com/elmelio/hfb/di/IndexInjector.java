/*
 * Dagger component contract that IndexComponent implements. It has an AppComponent dependency, the
 * IndexModelMapper module and ActivityScope.
 */
package com.elmelio.hfb.di;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.business.fragment.IndexFragment;
import com.elmelio.hfb.business.fragment.MoreFragment;
import com.elmelio.hfb.contract.QrCodeContract;
import com.elmelio.hfb.mapper.IndexModelMapper;

@Component(dependencies = AppComponent.class, modules = {IndexModelMapper.class})
@com.jess.arms.di.scope.ActivityScope
public interface IndexInjector {
    // Each overload sets the presenter on the fragment passed in.
    void inject(IndexFragment fragment);
    void inject(MoreFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The given QrCodeView is bound directly as the view instance.
         */
        @BindsInstance
        Builder view(QrCodeContract.QrCodeView view);

        Builder appComponent(AppComponent appComponent);

        IndexInjector build();
    }
}
