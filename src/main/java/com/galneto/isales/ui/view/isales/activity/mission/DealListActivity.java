/*
 * Shows deliveries for one salesperson in three tabs, each a DealListFragment created with a
 * different number. A right-side drawer holds a MoreMenuFragment with further options. The sales
 * id arrives in the launch extras and is exposed through getSalesId(). Toolbar taps come back
 * through the ArthurToolbar listener callbacks, and the tvMore view opens the drawer. Confirming
 * in the menu fragment calls onDetermineClick, which opens MoreMenuActivity with the id added.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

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
import com.galneto.isales.ui.view.isales.fragment.mission.DealListFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.MoreMenuFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

public class DealListActivity extends BaseBeforeActivity implements ArthurToolbar.OnRightClickListener, ArthurToolbar.OnLeftClickListener, MoreMenuFragment.OnDetermineClickListener {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.drawerMoreLayout)
    DrawerLayout mDrawerCustomerLayout;


    private String salesId;
    private TipCustomPop mQuickCustomPopup;
    public MoreMenuFragment moreMenuFragment;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Filled from the bundle DealGroupActivity builds when a row is tapped. The field stays
        // null if the key is missing.
        salesId = extras.getString("salesId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitleText("最新交车");
        mToolbar.setOnRightClickListener(this);
        mToolbar.setOnLeftClickListener(this);
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_deliver_car);
        initMoreMenuFragment();
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // Pages are added in tab order, so the argument 1, 2 or 3 goes with the first, second or
        // third tab.
        adapter.addFragment(DealListFragment.newInstance(1), "今日");
        adapter.addFragment(DealListFragment.newInstance(2), "本周");
        adapter.addFragment(DealListFragment.newInstance(3), "本月");
        mViewpager.setAdapter(adapter);
        // A limit of 3 covers the two neighbours any of the three pages can have, so all three
        // fragments stay attached while the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mToolbar.setRightImage(R.mipmap.ic_common_help_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
            mToolbar.setRightImage(R.mipmap.ic_common_help);
        }
    }

    public String getSalesId() {
        return salesId;
    }

    private void initMoreMenuFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        moreMenuFragment = new MoreMenuFragment();
        // The menu's DEAL layout variant is chosen before the fragment is attached.
        moreMenuFragment.setLayoutStyle(MoreMenuFragment.MoreType.DEAL);//交车详情
        moreMenuFragment.setOnDetermineClickListener(this);
        transaction.replace(R.id.moreMenuFragment, moreMenuFragment);
        // commit() is asynchronous, so the fragment may not be attached until after
        // initViewsAndEvents returns.
        transaction.commit();
    }

    @OnClick({R.id.tvMore})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvMore) {
            // The drawer opens only when it is not already open.
            if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // Unlike the other two screens, this one anchors the popup to the tapped view that the
        // toolbar passes in.
        mQuickCustomPopup.showPopupWindow(v);
    }

    @Override
    public void onDetermineClick(View vew, final Bundle bundle) {
        mDrawerCustomerLayout.closeDrawers();
        // The launch waits 150 ms after closeDrawers() so the drawer starts closing before the
        // next screen opens. The bundle from the menu fragment is filled in place inside the
        // delayed task.
        mDrawerCustomerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // MoreMenuActivity receives the id under the key saleId, which differs from the
                // salesId key read in getBundleExtras.
                bundle.putString("saleId", salesId);
                // DealGroupActivity sends the same searchType value 3 as a string; here it is
                // passed as an int.
                bundle.putInt("searchType", 3);
                readyGo(MoreMenuActivity.class, bundle);
            }
        }, 150);
    }

}
