/*
 * Dagger component contract that HuFenRecordComponent implements. It depends on AppComponent, uses
 * HuFenModelMapper as a module and is in ActivityScope.
 */
package com.elmelio.hfb.di;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.business.activity.FansRecordListActivity;
import com.elmelio.hfb.business.activity.InviteRecordListActivity;
import com.elmelio.hfb.business.activity.StarRecordListActivity;
import com.elmelio.hfb.business.fragment.HuFenFragment;
import com.elmelio.hfb.contract.UserCenterContract;
import com.elmelio.hfb.mapper.HuFenModelMapper;

@Component(dependencies = AppComponent.class, modules = {HuFenModelMapper.class})
@com.jess.arms.di.scope.ActivityScope
public interface HuFenRecordInjector {
    // The overload is chosen by the argument's static type, and each one sets that target's
    // presenter.
    void inject(HuFenFragment fragment);
    void inject(StarRecordListActivity fragment);
    void inject(FansRecordListActivity fragment);
    void inject(InviteRecordListActivity fragment);

    @Component.Builder
    interface Builder {

        /**
         * The passed view itself becomes the binding for UserCenterView.
         */
        @BindsInstance
        Builder view(UserCenterContract.UserCenterView view);

        /**
         * This is a component dependency, not a binding: its provision methods supply the
         * repository manager and error handler.
         */
        Builder appComponent(AppComponent appComponent);

        HuFenRecordInjector build();
    }
}
