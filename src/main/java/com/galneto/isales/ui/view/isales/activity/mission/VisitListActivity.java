/*
 * One salesperson's return visits: pending and done tabs. "saleId" names the salesperson;
 * dateType 1 (processed, from the group screen) opens on the done tab.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.VisitListDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.VisitListTodoFragment;

/**
 * 回访
 */
public class VisitListActivity extends MissionPagerActivity {

    private String salesId;
    private int dateType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("saleId");
        dateType = extras.getInt("dateType");
    }

    @Override
    protected String getTitleText() {
        return "回访";
    }

    @Override
    protected int getTipsRes() {
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        adapter.addFragment(new VisitListTodoFragment(), "待完成");
        adapter.addFragment(new VisitListDoneFragment(), "已完成");
    }

    @Override
    protected int getStartPage() {
        return dateType == 1 ? 1 : 0;
    }

    public String getSalesId() {
        return salesId;
    }
}
