/*
 * Team follow-ups per salesperson: pending (status 0) and done (1) tabs.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.FollowUpMultiFragment;

/**
 * 跟进（团队）
 */
public class FollowUpMultiActivity extends MissionPagerActivity {

    @Override
    protected String getTitleText() {
        // Shown in the toolbar title by MissionPagerActivity.
        return "跟进";
    }

    @Override
    protected int getTipsRes() {
        // No help text, so the help icon stays hidden.
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        // Adding order fixes page indexes: this is page 0, the page the default getStartPage
        // opens.
        adapter.addFragment(FollowUpMultiFragment.newInstance(0), "待跟进");
        adapter.addFragment(FollowUpMultiFragment.newInstance(1), "已跟进");
    }
}
