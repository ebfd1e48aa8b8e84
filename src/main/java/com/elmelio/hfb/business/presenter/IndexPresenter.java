/*
 * Presenter for the QR-code screen. Each public method asks QrCodeModel for one request, runs it
 * on the io scheduler, delivers the result on the main thread and hands it to its own observer,
 * which talks back to the view. Every method except hideQrCode shows the loading indicator when
 * the subscription starts. Every stream is bound to the view's lifecycle, and every observer gets
 * the shared injected RxErrorHandler.
 */
package com.elmelio.hfb.business.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.elmelio.hfb.contract.QrCodeContract;
import com.elmelio.hfb.util.AppVersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IndexPresenter extends BasePresenter<QrCodeContract.QrCodeModel, QrCodeContract.QrCodeView> {
    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor and
     * again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public IndexPresenter(QrCodeContract.QrCodeModel model, QrCodeContract.QrCodeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any request started after this point would hand its
        // observer a null handler.
        mErrorHandler = null;
    }

    /**
     * preDays is passed to the model unchanged, and the response goes to SignListSubscriber.
     */
    public void submitSign(int preDays) {
        mModel.submitSign(preDays)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // so it can touch the view. The request itself still subscribes on io, because
                    // the subscribeOn nearest the source decides that.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new SignListSubscriber(this, mErrorHandler));
    }

    /**
     * Requests the QR code for one orderId, and the result goes to QRCodeInfoSubscriber.
     */
    public void fetchQrCode(long orderId) {
        mModel.getQrCode(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new QRCodeInfoSubscriber(this, mErrorHandler));
    }

    public void fetchQrCodeBatch() {
        // The batch size is fixed at 5 here.
        mModel.getQrCodeBatch(5)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new QrListSubscriber(this, mErrorHandler));
    }

    public void checkVersion() {
        // Sends the app's current version name. UpdateInfoObserver hides loading in every case and
        // passes the UpdateInfo to the view only on success.
        mModel.getUpdateInfo(AppVersionUtils.getVersionName())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new UpdateInfoObserver(this, mErrorHandler));
    }

    public void fetchSignStars() {
        mModel.getSignStars()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DetailStarsSubscriber(this, mErrorHandler));
    }

    public void fetchVipInfo() {
        mModel.getVipInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new VipInfoSubscriber(this, mErrorHandler));
    }

    /**
     * Same pattern as fetchQrCode, but the result goes to StarsSubscriber.
     */
    public void followQrCode(long orderId) {
        mModel.followQrCode(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StarsSubscriber(this, mErrorHandler));
    }

    /**
     * Unlike the other requests, this one shows no loading indicator when it starts.
     */
    public void hideQrCode(long orderId) {
        mModel.hideQrCode(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ActionSubscriber(this, mErrorHandler));
    }

}
