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
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public HuFenPresenter(UserCenterContract.UserCenterModel model, UserCenterContract.UserCenterView rootView) {
        super(model, rootView);

    }

    public void loadHuFenData() {
        // The first subscribeOn puts the request on the io scheduler. The second affects only
        // doOnSubscribe, so showLoading runs on the main thread. observeOn then delivers results
        // on the main thread.
        mModel.getUserCenter()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InviteListSubscriber(this, errorHandler));
    }
    /**
     * position and context are not used by the request. They are only handed to PayPromptObserver.
     */
    public void loadHuFenOrder(Context context, long sysOrderId, int position) {
        mModel.getInviteRecords(sysOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new PayPromptObserver(this, errorHandler, position, context));

    }
    public void loadHuFenOrders() {
        mModel.getConsumptions()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ConsumptionObserver(this, errorHandler));

    }


    public void loadHuFenRecord() {
        mModel.getStarOrders()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StarOrderObserver(this, errorHandler));
    }

    public void loadHuFenDetail() {
        mModel.getActiveFans()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new FansListSubscriber(this, errorHandler));
    }


    public void loadUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new UserInfoObserver(this, errorHandler));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(). A load call made after this passes a null handler to
        // its observer.
        this.errorHandler = null;
    }
}
