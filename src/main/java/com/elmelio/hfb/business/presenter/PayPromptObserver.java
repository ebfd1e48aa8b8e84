/*
 * Handles an offer-exchange request for HuFenPresenter. On success it reports the stored price
 * through onOfferExchanged. Failures are shown by result code: 3011 and 3012 each get a dialog,
 * and any other code gets a toast. Loading is hidden on error and on every result.
 */
package com.elmelio.hfb.business.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.R;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.dialog.CommonDialog;
import com.elmelio.hfb.view.ToastIos;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps the offer price for onOfferExchanged and a Context for building dialogs. That context
 * must be able to host a dialog window.
 */
class PayPromptObserver extends BaseResponseObserver<JSONObject> {

    final HuFenPresenter presenter;
    final int price;
    final Context context;

    PayPromptObserver(HuFenPresenter baseRulePresenter, RxErrorHandler rxErrorHandler, int price, Context context) {
        super(rxErrorHandler);
        this.presenter = baseRulePresenter;
        this.price = price;
        this.context = context;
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
            presenter.mRootView.onOfferExchanged(price);
        } else {
            // Shows a notice dialog with the server message, no close button, and an OK button
            // that only dismisses it.
            if (code == 3011) {
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.setTitle("提示");
                commonDialog.setContent(msg);
                commonDialog.setCloseVisibility(View.INVISIBLE);
                commonDialog.setOkListener(view -> commonDialog.dismiss());
                commonDialog.show();
                // Stops here because 3011 is not 3012; without this return the else branch below
                // would also toast the same message.
                return;
            }
            // The OK button opens the VIP screen through ActivityNavigator without dismissing the
            // dialog; only cancel dismisses it.
            if (code == 3012) {
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.setContent(msg);
                commonDialog.setOkText("了解付费功能");
                commonDialog.setOkBackground(R.drawable.bg_dark_r25);
                commonDialog.setOkTextColor(R.color.cFBE8D5);
                commonDialog.setOkListener(view -> ActivityNavigator.openVipOpen(context, null));
                commonDialog.setCancelListener(view -> commonDialog.dismiss());
                commonDialog.show();
            } else {
                // Any code other than 3011 and 3012 reaches this toast.
                ToastIos.getInstance().show(msg);
            }
        }
    }
}
