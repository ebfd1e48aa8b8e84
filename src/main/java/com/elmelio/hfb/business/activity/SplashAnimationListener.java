/*
 * Picks the next screen when the splash animation ends. While the first_privacy preference is
 * unset or true, it shows a consent dialog: accepting stores false and opens login, and declining
 * exits the app. Otherwise it routes by the stored user: no token opens login, a token without a
 * QR code path opens the login info screen, and anything else opens the main screen. Each path
 * that leaves the splash fades out and finishes the activity.
 */
package com.elmelio.hfb.business.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.animation.Animation;

import com.jess.arms.integration.AppManager;
import com.elmelio.hfb.R;
import com.elmelio.hfb.dialog.CommonDialog;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.util.Logger;
import com.elmelio.hfb.util.SpUtils;

class SplashAnimationListener implements Animation.AnimationListener {
  final SplashActivity activity;

  SplashAnimationListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (SpUtils.getInstance().getBoolean("first_privacy", true)) {
      SpannableStringBuilder builder = new SpannableStringBuilder("活粉宝是视频号玩家互助工具，我们非常重视您的隐私以及个人信息保护。在使用活粉宝前，请认真阅读《用户协议》与《隐私政策》以确保您知晓相关政策。只有当您同意并全部接受条款后才可使用活粉宝的全部功能。");
      // Offsets are character indices with exclusive ends, so 4 to 13 colors characters 4 through
      // 12, the phrase right after the app name; any edit to the text means recounting every
      // offset.
      builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.cFF2500)), 4, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Counted from 0, 46 to 52 covers the bracketed user agreement title and 53 to 59 the
      // privacy policy title; the link spans below use the same ranges.
      builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c0095FF)), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c0095FF)), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // PrivacyLinkSpan is an inner class of SplashActivity, so it has to be created on the
      // activity instance.
      builder.setSpan(activity.new PrivacyLinkSpan("https://docs.example/user-agreement"), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(activity.new PrivacyLinkSpan("https://docs.example/privacy-policy"), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      CommonDialog dialog = new CommonDialog(activity);
      dialog.setTitle("欢迎来到活粉宝");
      dialog.setContentSpannable(builder);
      dialog.setOkText("同意并继续");
      dialog.setCancelText("不同意");
      dialog.setOkListener(view -> {
        SpUtils.getInstance().putBoolean("first_privacy", false);
        ActivityNavigator.openLogin(activity);
        activity.overridePendingTransition(R.anim.activity_alph_in,
                R.anim.activity_alph_out);
        activity.finish();
      });
      dialog.setCancelListener(view -> {
        dialog.dismiss();
        AppManager.getAppManager().appExit();
      });
      dialog.show();
    } else {
      String token = UserManager.getInstance().getUserInfo().getToken();
      String qrCodeUrl=UserManager.getInstance().getUserInfo().getQrCodeUrl();
      Logger.debug("token empty=" + TextUtils.isEmpty(token));
      if (TextUtils.isEmpty(token)) {
        ActivityNavigator.openLogin(activity);
      } else if(!TextUtils.isEmpty(token)&&TextUtils.isEmpty(qrCodeUrl)) {
        // getQrCodeUrl returns null for an empty path, so this branch catches users who have a
        // token but have not set up a QR code yet.
        ActivityNavigator.openLoginInfo(activity);
      }else{
        ActivityNavigator.openMain(activity);
      }
      activity.overridePendingTransition(R.anim.activity_alph_in,
              R.anim.activity_alph_out);
      activity.finish();
    }

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
