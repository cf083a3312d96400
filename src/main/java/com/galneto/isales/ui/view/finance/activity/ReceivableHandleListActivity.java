/*
 * Hosts three tabbed lists of receipt documents and a right-side filter drawer. initViewsAndEvents
 * wires the toolbar back button and locks the drawer against swiping. It then installs the filter
 * fragment and fills the ViewPager with one ReceivableHandleFragment per state index 0, 1 and 2.
 * The TabLayout takes its titles from these pages. The drawer opens only through the btnMore
 * click. When the filter fragment reports a confirm, the drawer closes and the filter bundle is
 * handed with ReceivablesHandleMoreActivity to readyGo.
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
import com.galneto.isales.ui.view.finance.fragment.ReceivableHandleFragment;
import com.galneto.isales.ui.view.finance.fragment.ReceivableHandleMoreFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * @Description: 收款单据处理
 */

public class ReceivableHandleListActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, ReceivableHandleMoreFragment.OnDetermineClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.drawerMoreLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    //筛选菜单Fragment
    private ReceivableHandleMoreFragment mMoreMenuFragment;

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        // Locked closed, an edge swipe cannot open the drawer, but openDrawer in onClick still
        // can, so btnMore is the only way in.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The filter fragment and the pager adapter share the same support FragmentManager.
        initMoreMenuFragment();
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // Each fragment gets its own state index. The string passed with it becomes that tab's
        // title, in this order.
        adapter.addFragment(ReceivableHandleFragment.newInstance(0), "收款");
        adapter.addFragment(ReceivableHandleFragment.newInstance(1), "两清");
        adapter.addFragment(ReceivableHandleFragment.newInstance(2), "冻结");
        mViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 exceeds the farthest neighbour distance of 2. Every tab's
        // fragment therefore stays alive and keeps its loaded list while the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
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

        mMoreMenuFragment = new ReceivableHandleMoreFragment();
        // The callback is set before the transaction, so the fragment already has it when the
        // asynchronous commit attaches it.
        mMoreMenuFragment.setOnDetermineClickListener(this);
        transaction.replace(R.id.moreMenuFragment, mMoreMenuFragment);
        transaction.commit();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivable_handle_list;
    }


    @Override
    public void onLeftClick(View view) {
        finish();
    }


    @OnClick({R.id.btnMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMore:
                // The guard makes a repeated tap on an open drawer do nothing.
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }


    @Override
    public void onDetermineClick(View view, Bundle bundle) {
        // The drawer is closed before leaving, so it is not left open behind the next screen.
        mDrawerLayout.closeDrawers();
        readyGo(ReceivablesHandleMoreActivity.class, bundle);
    }

}
