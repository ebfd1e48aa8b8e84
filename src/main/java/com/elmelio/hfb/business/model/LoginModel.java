/*
 * Acts as the SubmitContract model. login, checkInvitationCode and getBindStatus each pack their
 * arguments into a fastjson body. uploadImage forwards a RequestBody the caller has already built.
 * All four go through the ApiService proxy from the injected repository manager and return the
 * Observable for the caller to subscribe.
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
import com.elmelio.hfb.contract.SubmitContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements SubmitContract.SubmitModel {
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> login(String unionID, String openID, String nick, String avatar, int channel) {
        // Five keys are sent. The parameter nick goes out under nickName, and channel stays
        // numeric, for example channel 1 gives "channel":1.
        JSONObject json = new JSONObject();
        json.put("unionID", unionID);
        json.put("openID", openID);
        json.put("nickName", nick);
        json.put("avatar", avatar);
        json.put("channel", channel);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(json);
    }

    @Override
    public Observable<BaseResponse<Object>> uploadImage(RequestBody body) {
        // The caller builds the body, and this method adds nothing to it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImage(body);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> checkInvitationCode(String code) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkInvitationCode(json);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getBindStatus(String unionID) {
        // The same unionID key as in login is used, so both requests name the user identically.
        JSONObject json = new JSONObject();
        json.put("unionID", unionID);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBindStatus(json);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
