/*
 * Settings-style "more" screen. setupFragmentComponent has Dagger supply the IndexPresenter, and
 * MoreFragment_ViewBinding routes taps on nine rows to onViewClicked, which switches on the view
 * id. EventBus events on the main thread refresh the star count in the toolbar and unlock the
 * VIP-only rows. The auto switch is stored under the preference key "auto": initData reads it and
 * onViewClicked writes it. A version check runs through mPresenter, and showUpdateInfo passes the
 * resulting UpdateInfo to UpdateManager. The other QrCodeView callbacks have empty bodies here.
 */
package com.elmelio.hfb.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.bean.SignInfo;
import com.elmelio.hfb.bean.StarEvent;
import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.bean.VipEvent;
import com.elmelio.hfb.business.presenter.IndexPresenter;
import com.elmelio.hfb.contract.QrCodeContract;
import com.elmelio.hfb.di.IndexComponent;
import com.elmelio.hfb.dialog.AutoCloseDialog;
import com.elmelio.hfb.dialog.CommonDialog;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.manager.UpdateManager;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.util.AppVersionUtils;
import com.elmelio.hfb.util.SpUtils;
import com.elmelio.hfb.view.ToastIos;
import com.elmelio.hfb.view.ToolBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment<IndexPresenter> implements QrCodeContract.QrCodeView {
    @BindView(R.id.tool)
    ToolBar toolbar;
    @BindView(R.id.iv_auto)
    ImageView ivAuto;
    @BindView(R.id.tv_version_no)
    TextView tvVersionNo;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    public MoreFragment() {
    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds an IndexComponent with this fragment as the view and injects mPresenter; the
        // ll_update branch calls mPresenter, so injection has to happen before that row is tapped.
        IndexComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(StarEvent event) {
        // The star count comes from UserManager's cached UserInfo, not from the event, so the
        // cache must already be updated when StarEvent is posted; appending "" turns the int into
        // text.
        toolbar.setRightTxt(UserManager.getInstance().getUserInfo().getStars() + "");
    }

    @OnClick({R.id.ll_douyin, R.id.ll_group, R.id.ll_update, R.id.ll_kuaishou, R.id.ll_xiaohong, R.id.ll_hezuo, R.id.rl_auto, R.id.ll_logout, R.id.ll_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_logout:
                // Saving an empty UserInfo overwrites the stored user instead of deleting it, then
                // the login screen opens and the host activity finishes, so back navigation cannot
                // return here.
                UserManager.getInstance().saveUserInfo(new UserInfo());
                ActivityNavigator.openLogin(getContext());
                getActivity().finish();
                break;
            // All three rows fall through to the same "in development" toast and take no other
            // action.
            case R.id.ll_douyin:
            case R.id.ll_kuaishou:
            case R.id.ll_xiaohong:
                ToastIos.getInstance().show("正在努力研发中...");
                break;
            case R.id.ll_company:
                // Each of the company, group and hezuo rows opens the same WeChat group screen
                // with a different int argument: 2, 1 and 3.
                ActivityNavigator.openWechatGroup(getContext(), 2);
                break;
            case R.id.ll_group:
                // VIP users go straight to the group; everyone else gets the paid-feature dialog,
                // whose OK button opens the VIP purchase screen without dismissing the dialog.
                // rl_auto builds the same dialog, so change both together.
                if (vip) {
                    ActivityNavigator.openWechatGroup(getContext(), 1);
                } else {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setContent("这是付费功能，请付费后使用");
                    dialog.setOkText("了解付费功能");
                    dialog.setOkBackground(R.drawable.bg_dark_r25);
                    dialog.setOkTextColor(R.color.cFBE8D5);
                    dialog.setOkListener(view1 -> {
                        ActivityNavigator.openVipOpen(getContext(),null);
                    });
                    dialog.setCancelListener(view12 -> dialog.dismiss());
                    dialog.show();
                }
                break;
            case R.id.ll_update:
                // Only starts the check; the UpdateInfo is shown through showUpdateInfo below,
                // which this view implements.
                mPresenter.checkVersion();
                break;
            case R.id.ll_hezuo:
                ActivityNavigator.openWechatGroup(getContext(), 3);

                break;
            case R.id.rl_auto:
                // Turning the switch off takes effect at once, but turning it on needs
                // confirmation: only AutoCloseDialog's OK callback stores true and swaps the icon,
                // so closing the dialog any other way leaves the switch off.
                if (vip) {
                    // Key "auto" with default false must match the read in initData, otherwise the
                    // icon and the stored value drift apart.
                    if (SpUtils.getInstance().getBoolean("auto", false)) {
                        SpUtils.getInstance().putBoolean("auto", false);
                        ivAuto.setImageResource(R.mipmap.ic_auto_off);
                    } else {
                        AutoCloseDialog dialog = new AutoCloseDialog(getContext());
                        dialog.setOkClickListener(view1 -> {
                            SpUtils.getInstance().putBoolean("auto", true);
                            ivAuto.setImageResource(R.mipmap.ic_auto_on);
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                } else {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setContent("这是付费功能，请付费后使用");
                    dialog.setOkText("了解付费功能");
                    dialog.setOkBackground(R.drawable.bg_dark_r25);
                    dialog.setOkTextColor(R.color.cFBE8D5);
                    dialog.setOkListener(view1 -> {
                        ActivityNavigator.openVipOpen(getContext(),null);
                    });
                    dialog.setCancelListener(view12 -> dialog.dismiss());
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Starts false and is only ever set true, by VipEvent, so the group and auto rows stay locked
     * until that event reaches this instance.
     */
    boolean vip = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(VipEvent event) {
        vip = true;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_more, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both labels show the same version name with different prefixes.
        tvVersionNo.setText("版本 " + AppVersionUtils.getVersionName());
        tvVersionName.setText("活粉宝-视频号版 版本号 " + AppVersionUtils.getVersionName());
        // Syncs the switch icon with the stored preference each time data is initialised, so a
        // recreated fragment shows the saved state rather than the layout default.
        ivAuto.setImageResource(SpUtils.getInstance().getBoolean("auto", false) ? R.mipmap.ic_auto_on : R.mipmap.ic_auto_off);
    }

    @Override
    public void showMessage(@NonNull String groups) {

    }

    @Override
    public void showDetailStars(int stars) {

    }

    @Override
    public void showStars(int stars) {

    }


    @Override
    public void showQrCode(QRCodeInfo model) {
    }

    @Override
    public void showQrCodes(List<QRCodeInfo> models) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showUpdateInfo(UpdateInfo updateInfo) {
        // Hands the presenter's UpdateInfo to UpdateManager together with the host activity.
        UpdateManager.getInstance().checkUpdate(getActivity(), true, updateInfo);
    }

    @Override
    public void showSignList(List<SignInfo> signInfos) {

    }

    @Override
    public void showVipInfo(int isVip, int remainDays, String expirationDate) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onQrCodeHidden() {

    }
}
