/*
 * One salesperson's invitations: pending and done tabs. "saleId" names the salesperson;
 * searchType 2 (from the group screen's done counts) opens on the done tab.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.InviteListDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.InviteListTodoFragment;

/**
 * 邀约
 */
public class InviteListActivity extends MissionPagerActivity {

    private String salesId;
    private int searchType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read from "saleId", although the field is named salesId, and exposed through
        // getSalesId().
        salesId = extras.getString("saleId");
        // getInt returns 0 when the key is absent, which opens the first tab.
        searchType = extras.getInt("searchType");
    }

    @Override
    protected String getTitleText() {
        return "邀约";
    }

    @Override
    protected int getTipsRes() {
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        adapter.addFragment(InviteListTodoFragment.newInstance(4), "待完成");
        // Page 1, the one getStartPage chooses when searchType is 2.
        adapter.addFragment(InviteListDoneFragment.newInstance(1), "已完成");
    }

    @Override
    protected int getStartPage() {
        // For example, searchType 2 gives page 1, while 0, a missing value or any other number
        // gives page 0.
        return searchType == 2 ? 1 : 0;
    }

    public String getSalesId() {
        return salesId;
    }
}
