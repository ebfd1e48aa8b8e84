/*
 * Shows a list of invite records in a RecyclerView. The base activity asks initView for the
 * layout, setupActivityComponent injects the presenter, and initData then sets up the list and
 * asks the presenter to load. The presenter answers through the UserCenterView callbacks;
 * showInviteRecords is the one with a body, and the others are empty. Pull-to-refresh and
 * load-more are both turned off, so nothing here asks for the list again.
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.ActiveFansInfo;
import com.elmelio.hfb.bean.ConsumptionInfo;
import com.elmelio.hfb.bean.InviteRecordInfo;
import com.elmelio.hfb.bean.StarOrderInfo;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.business.adapter.InviteRecordListAdapter;
import com.elmelio.hfb.business.presenter.HuFenPresenter;
import com.elmelio.hfb.contract.UserCenterContract;
import com.elmelio.hfb.di.HuFenRecordComponent;

import java.util.List;

public class InviteRecordListActivity extends BaseActivity<HuFenPresenter> implements UserCenterContract.UserCenterView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    InviteRecordListAdapter adapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Colors the status bar with bgWhite at a status-bar alpha of 0, before the layout id is
        // returned to the base activity.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_invite_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; inject fills mPresenter,
        // which initData uses to request the records.
        HuFenRecordComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with R.drawable.divider for the vertical list.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        // Both gestures are disabled, so the refresh layout only wraps the list and never triggers
        // a reload.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The list and its divider are configured before loadInviteRecords is requested.
        mPresenter.loadInviteRecords();
    }

    @Override
    public void showInviteRecords(List<InviteRecordInfo> inviteRecordInfos) {
        // A new adapter is built on every call, so a repeated result replaces the shown list
        // rather than appending to it.
        adapter = new InviteRecordListAdapter();
        adapter.addAll(inviteRecordInfos);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onOfferExchanged(int price) {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showConsumptions(List<ConsumptionInfo> consumptionInfos) {

    }

    @Override
    public void showActiveFans(List<ActiveFansInfo> activeFansInfos) {
    }

    @Override
    public void showStarOrders(List<StarOrderInfo> starOrderInfos) {

    }
}
