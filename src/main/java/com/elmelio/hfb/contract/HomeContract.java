package com.elmelio.hfb.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elmelio.hfb.bean.BaseResponse;

import io.reactivex.Observable;

public class HomeContract {
	public interface HomeView extends IView {
		// 显示请求结果
		void startWechatPay(JSONObject data);
	}

	/**
	 * Home data comes back as a raw JSONObject that the view reads field by field.
	 */
	public interface HomeModel extends IModel {
		Observable<BaseResponse<JSONObject>> getVipOrder();

	}
}
