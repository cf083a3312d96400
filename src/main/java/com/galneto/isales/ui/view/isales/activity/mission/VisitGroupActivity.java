/*
 * Team return visits per salesperson: pending (isProcessed 0) and done (1) tabs.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.VisitGroupDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.VisitGroupTodoFragment;

/**
 * 回访（团队）
 */
public class VisitGroupActivity extends MissionPagerActivity {

    @Override
    protected String getTitleText() {
        return "回访";
    }

    @Override
    protected int getTipsRes() {
        // Zero is passed as the tips resource, so this screen supplies no tips string id.
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        // The arguments 0 and 1 go with the pending and done tabs; the first addFragment call
        // becomes tab index 0.
        adapter.addFragment(VisitGroupTodoFragment.newInstance(0), "待完成");
        adapter.addFragment(VisitGroupDoneFragment.newInstance(1), "已完成");
    }
}
