/*
 * One salesperson's insurance-expiry reminders, a tab per month window. "saleId" names the
 * salesperson.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.InsuranceTipFragment;

/**
 * 续保提醒
 */
public class InsuranceListActivity extends MissionPagerActivity {

    /**
     * Read from the "saleId" extra, which the team screen sets per row, and exposed through
     * getSalesId().
     */
    private String salesId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("saleId");
    }

    @Override
    protected String getTitleText() {
        return "续保提醒";
    }

    @Override
    protected int getTipsRes() {
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        // The three tabs are pages 0 to 2 in this order. getStartPage is not overridden, so the
        // screen opens on the first.
        adapter.addFragment(InsuranceTipFragment.newInstance(1), "一个月内");
        adapter.addFragment(InsuranceTipFragment.newInstance(2), "两个月内");
        adapter.addFragment(InsuranceTipFragment.newInstance(3), "三个月内");
    }

    public String getSalesId() {
        return salesId;
    }
}
