/*
 * Dagger component contract that LoginComponent implements. It has an AppComponent dependency, the
 * LoginModelMapper module and ActivityScope.
 */
package com.elmelio.hfb.di;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.LoginInfoActivity;
import com.elmelio.hfb.contract.SubmitContract;
import com.elmelio.hfb.mapper.LoginModelMapper;

@Component(dependencies = AppComponent.class, modules = {LoginModelMapper.class})
@com.jess.arms.di.scope.ActivityScope
public interface LoginInjector {
    // Each overload sets the presenter on the activity passed in.
    void inject(LoginActivity activity);
    void inject(LoginInfoActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given SubmitView is bound directly as the view instance.
         */
        @BindsInstance
        Builder view(SubmitContract.SubmitView view);

        Builder appComponent(AppComponent appComponent);

        LoginInjector build();
    }
}
