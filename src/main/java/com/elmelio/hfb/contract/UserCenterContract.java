/*
 * Declares the user-center screen's view callbacks and model calls: user info, offer exchange,
 * invite records, consumptions, active fans and star orders. Each model call returns an Observable
 * of BaseResponse, and the view receives either typed lists or a single UserInfo.
 */
package com.elmelio.hfb.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elmelio.hfb.bean.ActiveFansInfo;
import com.elmelio.hfb.bean.BaseResponse;
import com.elmelio.hfb.bean.ConsumptionInfo;
import com.elmelio.hfb.bean.InviteRecordInfo;
import com.elmelio.hfb.bean.StarOrderInfo;
import com.elmelio.hfb.bean.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public class UserCenterContract {
    public interface UserCenterView extends IView {
        void showUserInfo(UserInfo data);

        void onOfferExchanged(int price);

        void showInviteRecords(List<InviteRecordInfo> data);

        void showConsumptions(List<ConsumptionInfo> data);

        void showActiveFans(List<ActiveFansInfo> data);

        void showStarOrders(List<StarOrderInfo> data);

    }

    /**
     * Only getUserInfo returns a typed payload; the other calls return a raw JSONObject that the
     * caller reads field by field.
     */
    public interface UserCenterModel extends IModel {

        Observable<BaseResponse<JSONObject>> getUserCenter();

        Observable<BaseResponse<UserInfo>> getUserInfo();

        Observable<BaseResponse<JSONObject>> exchangeOffer(long sysOrderId);

        Observable<BaseResponse<JSONObject>> getActiveFans();

        Observable<BaseResponse<JSONObject>> getStarOrders();

        Observable<BaseResponse<JSONObject>> getConsumptions();
    }
}
