/*
 * Shows receipt details split into two tabs, each a ReceivablesDetailedFragment built with index 1
 * or 2. A right-side filter drawer holds a ReceivablesMoreFragment. The drawer cannot be swiped
 * open and is opened only by btnMore. When the filter confirms, the drawer closes and the filter
 * bundle goes with ReceivablesMoreActivity to readyGo. The toolbar's back button finishes the
 * screen, and switchSkin colours the toolbar last.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.fragment.ReceivablesDetailedFragment;
import com.galneto.isales.ui.view.finance.fragment.ReceivablesMoreFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * @Description: 收款明细Activity
 */

public class ReceivablesDetailedActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, ReceivablesMoreFragment.OnDetermineClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.drawerMoreLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    //筛选菜单Fragment
    private ReceivablesMoreFragment mMoreMenuFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivables_detailed;
    }


    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        // The lock blocks the edge swipe but not the programmatic openDrawer in onClick.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initMoreMenuFragment();
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // Indices here start at 1, not 0. Each fragment receives its own index, and the titles
        // fill the tabs in this order.
        adapter.addFragment(ReceivablesDetailedFragment.newInstance(1), "今日");
        adapter.addFragment(ReceivablesDetailedFragment.newInstance(2), "本月");
        // No offscreen limit is set; the default of 1 already keeps both of the two pages alive.
        mViewpager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {//嗨马主题

            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
        } else {//默认主题
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
        }
    }

    /**
     * 初始化更多菜单Fragment
     */
    private void initMoreMenuFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        mMoreMenuFragment = new ReceivablesMoreFragment();
        // The callback is attached before the commit, so it is in place once the fragment is added
        // asynchronously.
        mMoreMenuFragment.setOnDetermineClickListener(this);
        transaction.replace(R.id.moreMenuFragment, mMoreMenuFragment);
        transaction.commit();

    }


    @Override
    public void onLeftClick(View view) {
        finish();
    }


    @OnClick({R.id.btnMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMore:
                // The drawer is opened only if it is not already open, so repeated taps are
                // harmless.
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }


    @Override
    public void onDetermineClick(View view, Bundle bundle) {
        // The drawer closes first so it is not left open behind the launched screen.
        mDrawerLayout.closeDrawers();
        readyGo(ReceivablesMoreActivity.class, bundle);
    }

}
