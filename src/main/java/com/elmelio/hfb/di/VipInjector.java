/*
 * Dagger component contract behind VipComponent. It has an AppComponent dependency, the
 * VipModelMapper module and ActivityScope.
 */
package com.elmelio.hfb.di;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.contract.HomeContract;
import com.elmelio.hfb.mapper.VipModelMapper;

@Component(dependencies = AppComponent.class, modules = {VipModelMapper.class})
@com.jess.arms.di.scope.ActivityScope
public interface VipInjector {
    // Sets the presenter on the activity passed in.
    void inject(VipOpenActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The HomeView passed here is bound as is.
         */
        @BindsInstance
        Builder view(HomeContract.HomeView view);

        Builder appComponent(AppComponent appComponent);

        VipInjector build();
    }
}
