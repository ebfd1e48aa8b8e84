/*
 * Handles the star-order list response for HuFenPresenter. Loading is hidden on error and on every
 * result. On success the orderList array becomes StarOrderInfo objects, which are passed to
 * showStarOrders.
 */
package com.elmelio.hfb.business.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.bean.StarOrderInfo;
import com.elmelio.hfb.manager.BaseResponseObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

class StarOrderObserver extends BaseResponseObserver<JSONObject> {

    final HuFenPresenter presenter;

    StarOrderObserver(HuFenPresenter baseRulePresenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onResult(boolean success, int code, JSONObject response, String msg) {
        presenter.mRootView.hideLoading();
        if (success) {
            try {
                // If orderList is missing, getJSONArray yields null and toJavaList throws; the
                // catch only prints the trace, so the view receives nothing.
                JSONArray array = response.getJSONArray("orderList");
                List<StarOrderInfo> list = array.toJavaList(StarOrderInfo.class);
                presenter.mRootView.showStarOrders(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
