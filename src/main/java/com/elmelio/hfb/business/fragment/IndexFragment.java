package com.elmelio.hfb.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.IndexRefreshEvent;
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.bean.SignInfo;
import com.elmelio.hfb.bean.StarEvent;
import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.bean.VipEvent;
import com.elmelio.hfb.business.adapter.QRCodeAdapter;
import com.elmelio.hfb.business.presenter.IndexPresenter;
import com.elmelio.hfb.contract.QrCodeContract;
import com.elmelio.hfb.di.IndexComponent;
import com.elmelio.hfb.dialog.SignDialog;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.manager.UpdateManager;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.view.SwipeFlingView;
import com.elmelio.hfb.view.ToolBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab: the member line, the stars in the toolbar and a stack of other users' QR cards.
 * Following the top card first asks the server for its detail (showQrCode); a card still offered is
 * followed and leaves right, one no longer offered is hidden and leaves left. SwipeCardListener
 * counts both and loads a new batch every fifth card.
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements QrCodeContract.QrCodeView {
    @BindView(R.id.tool)
    ToolBar toolbar;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.swipe_view)
    SwipeFlingView swipeView;

    /**
     * The adapter is given this same list, so it must be refilled in place, never replaced.
     */
    List<QRCodeInfo> qrCodes = new ArrayList<>();
    // cards that left the stack since the last batch
    int swipedCount;
    QRCodeAdapter adapter;
    /**
     * Null until showVipInfo runs, and passed as it is to openVipOpen.
     */
    String expirationDate;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        IndexComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_index, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts from the stored count; StarEvent keeps the toolbar current afterwards.
        toolbar.setRightTxt(UserManager.getInstance().getUserInfo().getStars() + "");
        toolbar.setRightTxtClick(v -> ActivityNavigator.openHowPlay(getContext()));
        adapter = new QRCodeAdapter(getContext(), qrCodes);
        swipeView.setAdapter(adapter);
        swipeView.setOnSwipeFlingListener(new SwipeCardListener(this));
        // The update check runs once the storage permission is granted.
        PermissionUtil.externalStorage(new UpdatePermissionListener(this), new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler());
        // Both requests go out together; the member line and the cards fill in whichever order the
        // answers arrive.
        mPresenter.fetchVipInfo();
        mPresenter.fetchQrCodeBatch();
    }

    @OnClick({R.id.tv_vip, R.id.tv_follow, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip:
                // Before the VIP answer arrives this passes a null expiration date.
                ActivityNavigator.openVipOpen(getContext(), expirationDate);
                break;
            case R.id.tv_follow:
                QRCodeInfo top = (QRCodeInfo) swipeView.getSelectedItem();
                // An empty stack (a short batch ran out) loads a new batch instead.
                if (top == null) {
                    mPresenter.fetchQrCodeBatch();
                } else {
                    // Only the order id is sent; the answer decides between follow and hide in
                    // showQrCode.
                    mPresenter.fetchQrCode(top.getOrderId());
                }
                break;
            case R.id.tv_sign:
                // Signs today; the list holds two days before today, today and two after.
                mPresenter.submitSign(2);
                break;
        }
    }

    @Override
    public void showQrCode(QRCodeInfo info) {
        // Zero or fewer left times means the card can no longer be followed.
        if (info.getLeftTimes() <= 0) {
            // No longer offered: hidden from later batches, then dropped in onQrCodeHidden.
            mPresenter.hideQrCode(info.getOrderId());
            return;
        }
        // WechatLaunchCallback opens WeChat once the image is saved.
        FileDownloader.getImpl().create(info.getQrCodeUrl())
                .setPath(FileUtils.getImageTempDirectory() + "wechat_temp.jpg")
                .addFinishListener(new WechatLaunchCallback(this)).start();
        // Sent right after the download starts, without waiting for it to finish.
        mPresenter.followQrCode(info.getOrderId());
        // The card leaves at once, so the next tap acts on the card beneath.
        swipeView.selectRight();
    }

    @Override
    public void onQrCodeHidden() {
        // The card leaves only after the hide answer, so a failed hide keeps it on top.
        swipeView.selectLeft();
    }

    @Override
    public void showQrCodes(List<QRCodeInfo> list) {
        // Clear and addAll keep the list the adapter holds; a new list would leave the adapter
        // showing the old one.
        qrCodes.clear();
        qrCodes.addAll(list);
        // Restarting the count makes the next refill come five cards into this batch.
        swipedCount = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVipInfo(int isVip, int remainDays, String expirationDate) {
        this.expirationDate = expirationDate;
        // Only 1 means member; any other value shows the offer text.
        if (isVip == 1) {
            tvVip.setText("付费功能剩余" + remainDays + "天");
            // Posted for members only; non-members post no event.
            EventBus.getDefault().post(new VipEvent());
        } else {
            tvVip.setText("开通付费功能，享受更多特权");
        }
    }

    @Override
    public void showStars(int stars) {
        // The detail and plain star answers are stored the same way.
        setStars(stars);
    }

    @Override
    public void showDetailStars(int stars) {
        setStars(stars);
    }

    // The stored user holds the count; every StarEvent handler (this toolbar too) reads it from there.
    private void setStars(int stars) {
        // Saving must come before posting, since handlers read the stored user; posting first
        // would show the old count.
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setStars(stars);
        UserManager.getInstance().saveUserInfo(user);
        EventBus.getDefault().post(new StarEvent());
    }

    @Override
    public void showSignList(List<SignInfo> list) {
        // A new dialog every time; OK only closes it.
        SignDialog dialog = new SignDialog(getContext());
        dialog.showSignList(list);
        dialog.setOkListener(v -> dialog.dismiss());
        dialog.show();
        // Signing in earned stars.
        mPresenter.fetchSignStars();
    }

    @Override
    public void showUpdateInfo(UpdateInfo info) {
        UpdateManager.getInstance().checkUpdate(getActivity(), false, info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(StarEvent event) {
        // Delivered on the main thread, so the toolbar can be set even if the post came from
        // another thread.
        toolbar.setRightTxt(UserManager.getInstance().getUserInfo().getStars() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(IndexRefreshEvent event) {
        // A refresh reloads both the cards and the star count.
        mPresenter.fetchQrCodeBatch();
        mPresenter.fetchSignStars();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
