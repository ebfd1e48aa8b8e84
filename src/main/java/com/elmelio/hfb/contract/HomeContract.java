package com.elmelio.hfb.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elmelio.hfb.bean.BaseResponse;

import io.reactivex.Observable;

public class HomeContract {
	public interface HomeView extends IView {
		// 用订单参数调起微信支付
		void startWechatPay(JSONObject data);
	}

	/**
	 * The VIP order comes back as a raw JSONObject of WeChat pay parameters that the view reads field by field.
	 */
	public interface HomeModel extends IModel {
		Observable<BaseResponse<JSONObject>> getVipOrder();

	}
}
