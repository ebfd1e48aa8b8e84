/*
 * Hosts the app's four main tabs. initData builds four fragments, puts them in a paging adapter on
 * the view pager, and links the bottom bar to that pager. A TabEvent delivered on the main thread
 * switches the pager to the requested tab without animation.
 */
package com.elmelio.hfb.business.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.TabEvent;
import com.elmelio.hfb.business.fragment.FuliFragment;
import com.elmelio.hfb.business.fragment.HuFenFragment;
import com.elmelio.hfb.business.fragment.IndexFragment;
import com.elmelio.hfb.business.fragment.MoreFragment;
import com.elmelio.hfb.view.BottomBarLayout;
import com.elmelio.hfb.view.NoScrollViewPager;
import com.elmelio.hfb.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * List position is the pager index: 0 is IndexFragment, 1 is HuFenFragment, 2 is FuliFragment
     * and 3 is MoreFragment. TabEvent tab numbers refer to these positions.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A status bar alpha of 0 adds no dark overlay, so the status bar takes exactly the white
        // background color.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments.add(IndexFragment.newInstance());
        fragments.add(HuFenFragment.newInstance());
        fragments.add(FuliFragment.newInstance());
        fragments.add(MoreFragment.newInstance());
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the fragment count (4), so every page stays alive once it is created
        // and switching tabs does not rebuild it.
        viewpager.setOffscreenPageLimit(fragments.size());
        bbl.setViewPager(viewpager);
        // The lifecycle listener is registered only on Android 10 (API 29) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        }
    }

    boolean tabsReady = false;
    boolean pagerReady = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TabEvent event) {
        // Passing false jumps straight to the page with no scroll animation. ViewPager clamps an
        // index outside 0 to 3 to the nearest valid page.
        viewpager.setCurrentItem(event.getTab(),false);
    }
}
