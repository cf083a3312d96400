/*
 * One salesperson's test drives for today, this week and this month. "salesId" names the
 * salesperson.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.fragment.mission.TestDriveFragment;

/**
 * 本月试驾
 */
public class TestDriveListActivity extends MissionPagerActivity {

    /**
     * Set in getBundleExtras and handed out by getSalesId; Bundle.getString gives null when the
     * extras carry no "salesId" key.
     */
    private String salesId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("salesId");
    }

    @Override
    protected String getTitleText() {
        return "最新试驾";
    }

    @Override
    protected int getTipsRes() {
        return R.string.tip_testdrive_car;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        // The arguments 1, 2 and 3 go with the tabs today, this week and this month, and tab order
        // follows the order of the addFragment calls.
        adapter.addFragment(TestDriveFragment.newInstance(1), "今日");
        adapter.addFragment(TestDriveFragment.newInstance(2), "本周");
        adapter.addFragment(TestDriveFragment.newInstance(3), "本月");
        // With three pages, a limit of 3 keeps the other two loaded while one is shown, so
        // switching tabs does not rebuild them.
        mViewpager.setOffscreenPageLimit(3);
    }

    public String getSalesId() {
        return salesId;
    }
}
