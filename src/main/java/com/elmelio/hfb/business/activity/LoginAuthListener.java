/*
 * Receives the UMeng authorization callbacks for LoginActivity. Cancel, error and completion each
 * hide the loading indicator, and start only logs. Only a completed authorization continues: it
 * reads unionid, openid, name and iconurl from the result map and passes them to the activity's
 * presenter for the WeChat login.
 */
package com.elmelio.hfb.business.activity;

import com.elmelio.hfb.util.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
	final LoginActivity activity;

	LoginAuthListener( LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onCancel( SHARE_MEDIA share_media, int action) {
		activity.hideLoading();
		Logger.debug("onCancel 授权取消");
	}

	@Override
	public void onComplete( SHARE_MEDIA share_media, int action,  Map<String, String> map) {
		activity.hideLoading();
		Logger.debug("onComplete 授权完成");

		// Missing keys give null, and those nulls are passed to loginWithWechat unchanged.
		String unionId = map.get("unionid");
		String openId = map.get("openid");
		String userName = map.get("name");
		String iconUrl = map.get("iconurl");
		Logger.debug("onComplete unionid=" + unionId + " name=" + userName + " iconurl=" + iconUrl);

		// Reads the activity's mPresenter field directly, so the presenter must already be
		// injected when authorization completes.
		activity.mPresenter.loginWithWechat(unionId, openId, userName, iconUrl);
	}

	@Override
	public void onError( SHARE_MEDIA share_media, int action, Throwable throwable) {
		activity.hideLoading();
		Logger.debug("onError 授权失败");
	}

	@Override
	public void onStart( SHARE_MEDIA share_media) {
		Logger.debug("onStart 授权开始");
	}
}
