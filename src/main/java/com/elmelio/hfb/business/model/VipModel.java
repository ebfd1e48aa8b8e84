/*
 * Acts as the HomeContract model with a single request, getVipOrder. It takes no arguments and
 * returns the ApiService Observable obtained through the injected repository manager without
 * subscribing. The ON_PAUSE hook only logs.
 */
package com.elmelio.hfb.business.model;

import timber.log.Timber;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.elmelio.hfb.api.ApiService;
import com.elmelio.hfb.bean.BaseResponse;
import com.elmelio.hfb.contract.HomeContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VipModel extends BaseModel implements HomeContract.HomeModel {
    @Inject
    public VipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getVipOrder() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getVipOrder();
    }

    /**
     * Fires only if this model is added as a lifecycle observer, and it writes one debug line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
