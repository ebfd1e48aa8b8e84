/*
 * Presenter for the VIP screen. fetchVipOrder asks HomeModel for a VIP order and hands the result
 * to VipOrderObserver, which either starts WeChat Pay with the returned JSON or toasts the server
 * message. The injected error handler is shared with that observer and cleared in onDestroy.
 */
package com.elmelio.hfb.business.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.elmelio.hfb.contract.HomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipPresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {
    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VipPresenter(HomeContract.HomeModel model, HomeContract.HomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request started after this point would hand VipOrderObserver a null handler.
        mErrorHandler = null;
    }

    /**
     * getVipOrder runs on the io scheduler. showLoading fires on the main thread at subscribe
     * time, and the results come back on the main thread.
     */
    public void fetchVipOrder() {
        // The stream is bound to the view's lifecycle, so a view that has ended does not receive
        // the result.
        mModel.getVipOrder()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new VipOrderObserver(this, mErrorHandler));
    }
}
