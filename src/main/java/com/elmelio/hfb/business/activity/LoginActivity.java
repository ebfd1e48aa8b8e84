/*
 * Login screen that requires the agreement box to be ticked before starting authorization through
 * UMShareAPI. initData turns the agreement text into two clickable spans that open web pages.
 * Tapping login shows a loading dialog and calls getPlatformInfo, and onActivityResult forwards
 * results to UMShareAPI. The outcome arrives through the SubmitView callbacks: onNoQrCode opens
 * the login info screen and onHasQrCode opens the main screen, each with a fade, and both finish
 * this activity.
 */
package com.elmelio.hfb.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.R;
import com.elmelio.hfb.business.presenter.LoginPresenter;
import com.elmelio.hfb.contract.SubmitContract;
import com.elmelio.hfb.di.LoginComponent;
import com.elmelio.hfb.dialog.LoadingDialog;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity<LoginPresenter> implements SubmitContract.SubmitView {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Starts true, so login is allowed until the user unticks the box; each iv_check tap flips it
     * and swaps the icon to match.
     */
    boolean agreed=true;
    /**
     * Created lazily by showLoading and reused afterwards; null until the first login tap.
     */
    LoadingDialog loadingDialog;

    @OnClick({R.id.iv_check,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                agreed=!agreed;
                if(agreed){
                    iv_check.setImageResource(R.drawable.ic_check_yes);
                }else{
                    iv_check.setImageResource(R.drawable.ic_check_no);
                }
                break;
            case R.id.tv_login:
                if(!agreed){

                    // Toast asks the user to agree to the user agreement and privacy policy; no
                    // authorization is started.
                    ToastUtils.showShort("请同意用户协议与隐私政策");
                }else{
                    // showLoading() creates and shows the loading dialog at most once, so repeated taps do
                    // not stack dialogs.
                    showLoading();
                    // The listener is given this activity; the result of this request comes back
                    // through onActivityResult, which passes it on to UMShareAPI.
                    UMShareAPI.get(this)
                            .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new LoginAuthListener(this));
                }
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Clears translucent navigation so the navigation bar is drawn normally, while the status
        // bar stays transparent with dark icons.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SpannableStringBuilder style=new SpannableStringBuilder("用户协议与隐私政策");
        // Span ranges index the 9-character text: 0 to 4 covers the first four characters (user
        // agreement), 5 to 9 the last four (privacy policy), so the joining character at index 4
        // stays unlinked.
        style.setSpan(new LoginAgreementSpan("https://docs.example/doc/user-agreement"),0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new LoginAgreementSpan("https://docs.example/doc/privacy-policy"),5,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the spans
        // would only be styled, not clickable.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI after the default handling, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if(loadingDialog!=null&&loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * With no QR code uploaded yet, opens the login info screen with a fade and finishes this one.
     */
    @Override
    public void onNoQrCode() {
        ActivityNavigator.openLoginInfo(this);
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
        finish();
    }

    @Override
    public void onInvitationCodeValid() {
    }

    @Override
    public void onUploadSuccess() {
    }

    @Override
    public void onHasQrCode() {
        ActivityNavigator.openMain(this);
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
        finish();
    }

    /**
     * Opens its stored url through ActivityNavigator.openWebUrl when tapped.
     */
    private class LoginAgreementSpan extends ClickableSpan {
        String url;
        public LoginAgreementSpan(String url){
            this.url=url;
        }
        @Override
        public void onClick(@NonNull View widget) {
            ActivityNavigator.openWebUrl(LoginActivity.this,url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link look, which would use the link color and an underline,
            // with the c998B87 color and no underline.
            ds.setColor(getResources().getColor(R.color.c998B87));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

}
