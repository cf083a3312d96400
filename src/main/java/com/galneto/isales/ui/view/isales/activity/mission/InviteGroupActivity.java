/*
 * Team invitations per salesperson: pending and done tabs.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.InviteGroupDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.InviteGroupTodoFragment;

/**
 * 邀约（团队）
 */
public class InviteGroupActivity extends MissionPagerActivity {

    @Override
    protected String getTitleText() {
        return "邀约";
    }

    @Override
    protected int getTipsRes() {
        // 0 means this screen shows no help icon.
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        // The two tabs use different fragment classes, each with its own argument; their order
        // makes the done list page 1.
        adapter.addFragment(InviteGroupTodoFragment.newInstance(4), "待完成");
        adapter.addFragment(InviteGroupDoneFragment.newInstance(2), "已完成");
    }
}
