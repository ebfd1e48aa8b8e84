/*
 * Presenter for the login flow. It sends WeChat login, bind-status, invitation-code and QR-image
 * upload requests through SubmitModel and hands each result to its own observer. A successful
 * login chains into checkBindStatus through LoginTokenObserver. Network work runs on io and
 * results return on the main thread, bound to the view's lifecycle, and all observers share the
 * injected error handler.
 */
package com.elmelio.hfb.business.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.elmelio.hfb.contract.SubmitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class LoginPresenter extends BasePresenter<SubmitContract.SubmitModel, SubmitContract.SubmitView> {
    /**
     * Injected after construction by LoginPresenter_Factory, so it is null in the constructor;
     * onDestroy clears it again.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(SubmitContract.SubmitModel model, SubmitContract.SubmitView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any new request would pass a null handler to its observer.
        mErrorHandler = null;
    }

    /**
     * Shows loading first. LoginStatusObserver hides it again and routes the result to onNoQrCode
     * or onHasQrCode.
     */
    public void checkBindStatus(String unionId) {
        mModel.getBindStatus(unionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread, as the later subscribeOn(mainThread) decides, while
                    // the request still subscribes on io.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginStatusObserver(this, mErrorHandler));
    }

    /**
     * No loading indicator is shown here, which matches InvitationCodeObserver: it never hides one. A
     * failure message is toasted by that observer.
     */
    public void checkInvitationCode(String code) {
        // With no doOnSubscribe, nothing has to run on the main thread at subscribe time, so this
        // chain has a single subscribeOn.
        mModel.checkInvitationCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InvitationCodeObserver(this,mErrorHandler));
    }

    /**
     * This call always sends 1 as the last argument. On success, LoginTokenObserver stores the
     * token and then calls checkBindStatus with the same unionId.
     */
    public void loginWithWechat(String unionId, String openId, String userName, String iconUrl) {
        mModel.login(unionId, openId, userName, iconUrl,1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoginTokenObserver(this,mErrorHandler,unionId));
    }


    /**
     * Builds a multipart form with the invitation code, the video code name and the image file,
     * then uploads it. UploadObserver hides loading and calls onUploadSuccess only on success.
     */
    public void uploadQrCode(String invitationCode, String videoCodeName, String imagePath) {
        File file = new File(imagePath);
        // The file is not read here; OkHttp reads it when the request body is written on the io
        // thread, so a missing file shows up as an error in UploadObserver.onError.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file part keeps the file's own name.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("invitationCode", invitationCode)
                .addFormDataPart("videoCodeName", videoCodeName)
                .addFormDataPart("file", file.getName(), imgBody)
                .build();
        mModel.uploadImage(multipartBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new UploadObserver(this,mErrorHandler));
    }
}
