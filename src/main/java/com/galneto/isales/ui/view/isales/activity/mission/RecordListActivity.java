/*
 * Lists the newest records for one sales person in three tabs, today, this week and this month,
 * each a RecordListFragment created with codes 1, 2 and 3. A right-side drawer holds a
 * MoreMenuFragment in RECORD style. Users cannot swipe the drawer open; it opens only through the
 * "more" text. Confirming in the drawer closes it and, 150 ms later, opens MoreMenuActivity with
 * the drawer's bundle plus this screen's salesId and searchType 1.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.mission.MoreMenuFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.RecordListFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

/**
 * 建档列表
 */
public class RecordListActivity extends BaseBeforeActivity implements ArthurToolbar.OnRightClickListener, ArthurToolbar.OnLeftClickListener, MoreMenuFragment.OnDetermineClickListener {
    @BindView(R.id.mToolbar)
    ArthurToolbar     mToolbar;
    @BindView(R.id.tablayout)
    TabLayout         mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager         mViewpager;
    @BindView(R.id.drawerMoreLayout)
    DrawerLayout mDrawerCustomerLayout;
    /**
     * Public and created in initMoreMenuFragment, which commits it into the drawer container. This
     * activity is registered as its confirm listener.
     */
    public MoreMenuFragment moreMenuFragment;
    private TipCustomPop              mQuickCustomPopup;
    /**
     * Filled from the "salesId" extra that RecordGroupActivity sends. It is passed on as "saleId"
     * when the drawer is confirmed.
     */
    private String                    salesId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("salesId");
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitleText("最新建档");
        mToolbar.setLeftImage(R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);
        initMoreMenuFragment();
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_record);
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open, but openDrawer in
        // onClick still opens it.
        mDrawerCustomerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // The newInstance codes 1, 2 and 3 go in the same order as the today, this week and this
        // month tab titles.
        adapter.addFragment(RecordListFragment.newInstance(1), "今日");
        adapter.addFragment(RecordListFragment.newInstance(2), "本周");
        adapter.addFragment(RecordListFragment.newInstance(3), "本月");
        mViewpager.setAdapter(adapter);
        // Three pages with a limit of 3 means no page is ever destroyed, so switching tabs never
        // rebuilds a fragment.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
    }
    /**
     * commit is asynchronous, so the fragment is only attached to R.id.moreMenuFragment after the
     * current message finishes. It is not attached when this method returns.
     */
    private void initMoreMenuFragment() {
        FragmentTransaction tab = getSupportFragmentManager().beginTransaction();
        moreMenuFragment = new MoreMenuFragment();
        moreMenuFragment.setLayoutStyle(MoreMenuFragment.MoreType.RECORD);
        moreMenuFragment.setOnDetermineClickListener(this);
        tab.replace(R.id.moreMenuFragment, moreMenuFragment);
        tab.commit();
    }

    @Override
    public void onRightClick(View v) {
        // The popup is anchored to the tapped icon, unlike RecordGroupActivity, which anchors it
        // to the whole toolbar.
        mQuickCustomPopup.showPopupWindow(v);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @OnClick({R.id.tvMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMore:
                // Opening is skipped when the drawer is already open, so a repeat tap does
                // nothing.
                if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetermineClick(View v, final Bundle mBundle) {
        // The drawer starts closing first. The new screen starts 150 ms later, and the drawer's
        // own bundle is extended in place with "saleId" and a fixed "searchType" of 1.
        mDrawerCustomerLayout.closeDrawers();
        mDrawerCustomerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBundle.putString("saleId", salesId);
                mBundle.putInt("searchType",1);
                readyGo(MoreMenuActivity.class,mBundle);
            }
        },150);
    }

    public String getSalesId() {
        return salesId;
    }
}
