/*
 * Drives the user-center view. Each load method takes one request Observable from the model and
 * runs it on an io thread. The loading indicator is shown on the main thread at subscribe time,
 * results are delivered on the main thread, and the stream is bound to the view's lifecycle so it
 * is disposed with the view. Each request has its own observer, which receives this presenter and
 * the shared RxErrorHandler. The handler field is set after construction and cleared in onDestroy,
 * so the load methods work only between injection and destruction.
 */
package com.elmelio.hfb.business.presenter;

import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.elmelio.hfb.contract.UserCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HuFenPresenter extends BasePresenter<UserCenterContract.UserCenterModel, UserCenterContract.UserCenterView> {
    /**
     * Field-injected after the constructor returns, so it is still null inside the constructor.
     * Every observer created below receives it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HuFenPresenter(UserCenterContract.UserCenterModel model, UserCenterContract.UserCenterView rootView) {
        super(model, rootView);

    }

    public void loadInviteRecords() {
        // Order matters here. The first subscribeOn puts the network call on io. The later
        // subscribeOn(mainThread) makes the subscribe, and with it doOnSubscribe's showLoading,
        // run on the main thread. observeOn then brings results back to main.
        mModel.getUserCenter()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InviteListSubscriber(this, mErrorHandler));
    }
    /**
     * price and context are not used by the request. They are only handed to PayPromptObserver.
     */
    public void exchangeOffer(Context context, long sysOrderId, int price) {
        // Same threading and lifecycle binding as loadInviteRecords.
        mModel.exchangeOffer(sysOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new PayPromptObserver(this, mErrorHandler, price, context));

    }
    public void loadConsumptions() {
        mModel.getConsumptions()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ConsumptionObserver(this, mErrorHandler));

    }


    public void loadStarOrders() {
        mModel.getStarOrders()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StarOrderObserver(this, mErrorHandler));
    }

    public void loadActiveFans() {
        mModel.getActiveFans()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new FansListSubscriber(this, mErrorHandler));
    }


    public void loadUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new UserInfoObserver(this, mErrorHandler));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BasePresenter's own teardown. Any load method called later hands a null
        // handler to its observer.
        this.mErrorHandler = null;
    }
}
