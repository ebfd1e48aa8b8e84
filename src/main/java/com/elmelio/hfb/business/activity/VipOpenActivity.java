/*
 * Runs the VIP purchase screen. Tapping ll_open asks VipPresenter for an order; the presenter
 * passes WeChat Pay parameters back through startWechatPay, which sends a pay request to WeChat.
 * The result arrives as a WxPayResult event on the main thread, and on success the screen shows a
 * toast and closes. initData strikes through the original price and shows the expiry date from the
 * intent, if there is one.
 */
package com.elmelio.hfb.business.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.WxPayResult;
import com.elmelio.hfb.business.presenter.VipPresenter;
import com.elmelio.hfb.di.VipComponent;
import com.elmelio.hfb.contract.HomeContract;
import com.elmelio.hfb.dialog.LoadingDialog;
import com.elmelio.hfb.view.ToastIos;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipOpenActivity extends BaseActivity<VipPresenter> implements HomeContract.HomeView {

    //原价
    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;

    @BindView(R.id.tv_vip_date)
    TextView tv_vip_date;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection provides mPresenter, which the ll_open click uses.
        VipComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(this);
        return R.layout.act_open_vip;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    LoadingDialog loadingDialog;
    @Override
    public void hideLoading() {
        // Dismisses the dialog only when it exists and is showing.
        if (loadingDialog != null&&loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showLoading(){
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(WxPayResult event) {
        // A payment that does not succeed leaves the screen open and shows no message.
        if (event.isSuccess()) {
            ToastIos.getInstance().show("支付成功");
            finish();
        }
    }

    @OnClick({R.id.ll_open ,R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open:
                mPresenter.fetchVipOrder();
                break;
            case R.id.ic_back:
                finish();
                break;
            default:
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // expirationDate is optional; without it, the date label keeps the text from the layout.
        String vipDate=getIntent().getStringExtra("expirationDate");
        if(vipDate!=null) tv_vip_date.setText("付费功能到期日期:"+vipDate);
    }

    @Override
    public void startWechatPay(JSONObject json) {
        // The API object is created and registered on each pay attempt and kept in wxApi.
        wxApi=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request=new PayReq();
        // Strings are read by these lowercase keys; with fastjson, a missing key yields null.
        request.appId=json.getString("appid");
        request.partnerId=json.getString("partnerid");
        request.prepayId=json.getString("prepayid");
        request.nonceStr=json.getString("noncestr");
        // The timestamp is read as a number and turned into text, so a missing timestamp becomes
        // "0".
        request.timeStamp=json.getLongValue("timestamp")+"";
        // WeChat Pay expects this fixed package value for app payments.
        request.packageValue="Sign=WXPay";
        request.sign=json.getString("sign");
        wxApi.sendReq(request);
    }

    IWXAPI wxApi;
}
