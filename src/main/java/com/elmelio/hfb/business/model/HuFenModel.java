/*
 * Acts as the UserCenterContract model. Each method gets the ApiService Retrofit proxy from the
 * injected repository manager and issues exactly one request. Five of the calls take no arguments.
 * exchangeOffer first packs its id into a fastjson body. No fields are declared here, so the
 * methods share only the repository manager and may be called in any order.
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
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.contract.UserCenterContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Each request method returns the Observable from mRepositoryManager.obtainRetrofitService(ApiService.class) as given. Threading and
 * subscription are left to the caller.
 */
@ActivityScope
public class HuFenModel extends BaseModel implements UserCenterContract.UserCenterModel {
    /**
     * Passes the manager to BaseModel, whose mRepositoryManager field every request method below
     * reads.
     */
    @Inject
    public HuFenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getUserCenter() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserCenter();
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getActiveFans() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getActiveFans();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getStarOrders() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStarOrders();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getConsumptions() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getConsumptions();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> exchangeOffer(long sysOrderId) {
        // The body is a one-key JSON object and the long stays a number, for example sysOrderId 42
        // is sent as {"sysOrderId":42}.
        JSONObject json = new JSONObject();
        json.put("sysOrderId", sysOrderId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).exchangeOffer(json);
    }

    /**
     * Fires only if this model is registered as a lifecycle observer, and its single action is a
     * debug log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
