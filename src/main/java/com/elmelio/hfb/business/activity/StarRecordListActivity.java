/*
 * Shows a list of consumption records. On start it sets up a list with dividers, turns off both
 * pull-to-refresh and load-more, and asks the injected HuFenPresenter to load consumptions. The
 * presenter answers through showConsumptions, which puts a new adapter holding the results on the
 * list. The other UserCenterContract callbacks have empty bodies here, so this screen ignores user
 * info, offers, invites, fans and star orders.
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
import com.elmelio.hfb.business.adapter.StarRecordListAdapter;
import com.elmelio.hfb.business.presenter.HuFenPresenter;
import com.elmelio.hfb.di.HuFenRecordComponent;
import com.elmelio.hfb.contract.UserCenterContract;

import java.util.List;

public class StarRecordListActivity extends BaseActivity<HuFenPresenter> implements UserCenterContract.UserCenterView {

    //RecyclerView
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which initData dereferences, so this injection must have
        // happened before initData runs.
        HuFenRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_star_list;
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(@NonNull String str) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);
        // With both gestures off, the list is loaded once and is never refreshed or paged.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(false);
        mPresenter.loadConsumptions();
    }

    StarRecordListAdapter adapter;
    @Override
    public void showConsumptions(List<ConsumptionInfo> consumptionInfos) {
        // A new adapter is built on every call, so a second delivery replaces the list instead of
        // appending to it.
        adapter = new StarRecordListAdapter();
        adapter.addAll(consumptionInfos);
        recyclerView.setAdapter(adapter);
    }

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
    public void showActiveFans(List<ActiveFansInfo> activeFansInfos) {

    }

    @Override
    public void showStarOrders(List<StarOrderInfo> starOrderInfos) {

    }
}
