/*
 * Acts as the QrCodeContract model. Each method turns its argument, if any, into one request on
 * the ApiService Retrofit proxy held by the injected repository manager, and returns the
 * Observable without subscribing. getQrCode passes its id straight to the service. The other
 * methods that take a value first wrap it in a one-key fastjson body. No fields are declared here,
 * so the methods share only the repository manager and can be called in any order.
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
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.contract.QrCodeContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IndexModel extends BaseModel implements QrCodeContract.QrCodeModel {
    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QRCodeInfo>> getQrCode(long orderId) {
        // Unlike followQrCode and hideQrCode, the id goes to the service as a plain argument, not
        // inside a JSON body.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQrCode(orderId);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> followQrCode(long orderId) {
        JSONObject json= new JSONObject();
        json.put("orderId", orderId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).followQrCode(json);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getSignStars() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSignStars();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getVipInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getVipInfo();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getQrCodeBatch(int batchSize) {
        // The count is sent as given with no range check here, for example batchSize 5 becomes
        // {"batchSize":5}.
        JSONObject json= new JSONObject();
        json.put("batchSize", batchSize);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQrCodeBatch(json);
    }

    @Override
    public Observable<BaseResponse<Object>> hideQrCode(long orderId) {
        JSONObject json= new JSONObject();
        json.put("orderId", orderId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hideQrCode(json);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> submitSign(int preDays) {
        JSONObject json= new JSONObject();
        json.put("preDays", preDays);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitSign(json);
    }

    @Override
    public Observable<BaseResponse<UpdateInfo>> getUpdateInfo(String version) {
        // The argument is sent under the key currVersion, not under its parameter name.
        JSONObject json= new JSONObject();
        json.put("currVersion", version);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpdateInfo(json);
    }

    /**
     * Fires only if this model is registered as a lifecycle observer, and it just writes a debug
     * log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
