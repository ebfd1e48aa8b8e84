/*
 * Displays the user's name, star and fan counts, a QR code image, and a list of star orders that
 * can be exchanged. Loading runs at startup, on pull-to-refresh and on a RefreshInfoEvent, and the
 * results come back through showUserInfo and showStarOrders. showUserInfo also posts a UserEvent,
 * which FuliFragment uses to fill its share card. An exchange goes through the presenter and ends
 * in onOfferExchanged, which lowers the locally stored star count and posts StarEvent and
 * IndexRefreshEvent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.http.imageloader.glide.ImageTransformation;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.ActiveFansInfo;
import com.elmelio.hfb.bean.ConsumptionInfo;
import com.elmelio.hfb.bean.IndexRefreshEvent;
import com.elmelio.hfb.bean.InviteRecordInfo;
import com.elmelio.hfb.bean.RefreshInfoEvent;
import com.elmelio.hfb.bean.StarEvent;
import com.elmelio.hfb.bean.StarOrderInfo;
import com.elmelio.hfb.bean.UserEvent;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.business.adapter.HuFenListAdapter;
import com.elmelio.hfb.business.presenter.HuFenPresenter;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.contract.UserCenterContract;
import com.elmelio.hfb.di.HuFenRecordComponent;
import com.elmelio.hfb.dialog.QrCodeDialog;
import com.elmelio.hfb.view.ToastIos;
import com.elmelio.hfb.view.ToolBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Star and fan screen. HuFenPresenter (mPresenter) loads the data and reports back through the view
 * callbacks. Changes to the star count are announced with StarEvent.
 */
public class HuFenFragment extends BaseFragment<HuFenPresenter> implements UserCenterContract.UserCenterView {
    @BindView(R.id.tool)
    ToolBar toolBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_stars)
    TextView tvStars;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced with a new instance every time star orders are shown.
     */
    HuFenListAdapter adapter;

    public static HuFenFragment newInstance() {
        return new HuFenFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_hufen, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.green));
        swipeRefresh.setOnRefreshListener(() -> {
            refreshData();
        });
        // Also loads once at startup. mPresenter must be injected by this point.
        refreshData();
    }

    private void refreshData() {
        // These are two separate loads; the refresh spinner is stopped only in showStarOrders, so
        // a refresh ends when the order list arrives.
        mPresenter.loadUserInfo();
        mPresenter.loadStarOrders();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds HuFenRecordComponent with this fragment as its view and injects it. refreshData
        // and the exchange listener rely on mPresenter.
        HuFenRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_head, R.id.ll_fans, R.id.ll_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // ivHead displays the QR code image, so tapping it opens a dialog loaded from the
                // same QR code URL.
                QrCodeDialog dialog = new QrCodeDialog(getContext());
                dialog.loadImage(UserManager.getInstance().getUserInfo().getQrCodeUrl());
                dialog.show();
                break;
            case R.id.ll_star:
                ActivityNavigator.openStarRecords(getContext());
                break;
            case R.id.ll_fans:
                ActivityNavigator.openFansRecords(getContext());
                break;
        }
    }

    @Override
    public void setData(@Nullable Object path) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showStarOrders(List<StarOrderInfo> orders) {
        // Ends the pull-to-refresh started by refreshData.
        swipeRefresh.setRefreshing(false);
        adapter = new HuFenListAdapter();
        adapter.setOnExchangeListener(position -> {
            // The listener indexes into the orders list this adapter was built with, so a position
            // always refers to the list that is currently shown.
            mPresenter.exchangeOffer(getContext(), orders.get(position).getSysOrderId(), orders.get(position).getPrice());
        });
        adapter.clear();
        adapter.addAll(orders);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showUserInfo(UserInfo user) {
        // The star count is turned into text by concatenating it with "".
        toolBar.setRightTxt(user.getStars() + "");
        tvName.setText("@" + user.getVideoCodeName());
        tvStars.setText(user.getStars() + "");
        tvFans.setText(user.getActiveFollow());
        // This fragment's own StarEvent handler also runs and reads UserManager rather than the
        // user argument, and the UserEvent makes FuliFragment refill its share card.
        EventBus.getDefault().post(new StarEvent());
        EventBus.getDefault().post(new UserEvent());
        // Loads the QR code URL into the head view, using a placeholder and ImageTransformation.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(this.mContext
                , ImageConfigImpl.builder().url(user.getQrCodeUrl()).placeholder(R.drawable.picture_image_placeholder).transformation(new ImageTransformation()).imageView(ivHead).build());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(StarEvent event) {
        // Both the toolbar and the star label are redrawn from UserManager's copy of the user.
        toolBar.setRightTxt(UserManager.getInstance().getUserInfo().getStars() + "");
        tvStars.setText(UserManager.getInstance().getUserInfo().getStars() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(RefreshInfoEvent event) {
        // FuliFragment posts this event on pull-to-refresh; here it reloads only user info, not
        // star orders.
        mPresenter.loadUserInfo();
    }


    @Override
    public void showInviteRecords(List<InviteRecordInfo> list) {
    }

    @Override
    public void showConsumptions(List<ConsumptionInfo> records) {

    }

    @Override
    public void showActiveFans(List<ActiveFansInfo> records) {

    }

    @Override
    public void onOfferExchanged(int price) {
        // price is subtracted from the stored stars. Example: 120 stars and a price of 30 leaves
        // 90.
        ToastIos.getInstance().show("兑换成功");
        // deduct the spent stars locally and notify the other screens
        UserManager.getInstance().getUserInfo().setStars(UserManager.getInstance().getUserInfo().getStars() - price);
        // The StarEvent redraws the star counts here and in FuliFragment from the lowered value.
        EventBus.getDefault().post(new StarEvent());
        EventBus.getDefault().post(new IndexRefreshEvent());


    }
}
