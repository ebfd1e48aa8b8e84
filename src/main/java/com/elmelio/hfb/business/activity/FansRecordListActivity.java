/*
 * Shows a read-only list of active fans. setupActivityComponent injects a HuFenPresenter through
 * HuFenRecordComponent, and initData prepares the list and asks that presenter to load. The rows
 * arrive through the showActiveFans callback of UserCenterContract.UserCenterView, which fills a
 * fresh adapter. Pull-to-refresh and load-more are both off, so the list loads once per initData
 * call.
 */
package com.elmelio.hfb.business.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.ActiveFansInfo;
import com.elmelio.hfb.bean.ConsumptionInfo;
import com.elmelio.hfb.bean.InviteRecordInfo;
import com.elmelio.hfb.bean.StarOrderInfo;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.business.adapter.FansRecordListAdapter;
import com.elmelio.hfb.business.presenter.HuFenPresenter;
import com.elmelio.hfb.contract.UserCenterContract;
import com.elmelio.hfb.di.HuFenRecordComponent;

import java.util.List;

/**
 * @Package: com.elmelio.hfb.business.activity
 * @Description: 活跃粉丝
 */
public class FansRecordListActivity extends BaseActivity<HuFenPresenter> implements UserCenterContract.UserCenterView {

    /**
     * Null until the first showActiveFans call, then replaced on every later call.
     */
    FansRecordListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    /**
     * Left empty, so this screen shows no message text from the presenter.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which sets
        // mPresenter; initData needs this to have run first.
        HuFenRecordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Colors the status bar with the white background color; the returned id is the layout the
        // base activity uses as content.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_fans_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);
        // Both gestures are disabled, so the refresh layout only hosts the list and never triggers
        // a reload.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(false);
        // The result comes back through showActiveFans below.
        mPresenter.loadActiveFans();
    }

    /**
     * The other callbacks below are required by UserCenterContract.UserCenterView, but this screen uses only
     * the active fans list and leaves them empty.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void onOfferExchanged(int price) {

    }

    @Override
    public void showInviteRecords(List<InviteRecordInfo> inviteRecordInfos) {

    }

    @Override
    public void showConsumptions(List<ConsumptionInfo> consumptionInfos) {

    }

    @Override
    public void showActiveFans(List<ActiveFansInfo> activeFansInfos) {
        // A new adapter on each call replaces the previous rows instead of appending to them; an
        // empty list leaves an empty screen.
        adapter = new FansRecordListAdapter();
        adapter.addAll(activeFansInfos);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showStarOrders(List<StarOrderInfo> starOrderInfos) {

    }
}
