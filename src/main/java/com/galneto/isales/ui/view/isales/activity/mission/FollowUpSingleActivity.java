/*
 * One salesperson's follow-ups: pending and done tabs, with the customer level menu in a right
 * drawer that the tabs open and close. "SalesId" names the salesperson; status 1 opens on the
 * done tab.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.FollowUpSingleFragment;

/**
 * 跟进
 */
public class FollowUpSingleActivity extends MissionPagerActivity {

    public CustomerMenuFragment mCustomerMenuFragment;
    public DrawerLayout mDrawerCustomerLayout;
    private String salesId;
    private int status;

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("SalesId");
        status = extras.getInt("status");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow_up_single;
    }

    @Override
    protected void initViewsAndEvents() {
        // The menu must exist before the tabs' fragments attach and register with it.
        mDrawerCustomerLayout = (DrawerLayout) findViewById(R.id.mDrawerCustomerLayout);
        mDrawerCustomerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mCustomerMenuFragment = new CustomerMenuFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.customerMenuFragment, mCustomerMenuFragment).commitNow();
        super.initViewsAndEvents();
    }

    @Override
    protected String getTitleText() {
        return "跟进";
    }

    @Override
    protected int getTipsRes() {
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        adapter.addFragment(FollowUpSingleFragment.newInstance(0), "待跟进");
        adapter.addFragment(FollowUpSingleFragment.newInstance(1), "已跟进");
    }

    @Override
    protected int getStartPage() {
        return status == 1 ? 1 : 0;
    }

    public String getSalesId() {
        return salesId;
    }

    /**
     * 打开客户级别筛选
     */
    public void onOpenCustomerDrawer() {
        if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
