/*
 * Stock report: vehicle stock and boutique stock, one tab each.
 */
package com.galneto.isales.ui.view.report.activity;

import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.view.isales.activity.mission.MissionPagerActivity;
import com.galneto.isales.ui.view.report.fragment.BoutiqueInventoryFragment;
import com.galneto.isales.ui.view.report.fragment.VehicleInventoryFragment;

/**
 * 库存报表
 */
public class WarehouseReportActivity extends MissionPagerActivity {

    @Override
    protected String getTitleText() {
        return "库存报表";
    }

    @Override
    protected int getTipsRes() {
        // Zero is passed as the tips resource, so this screen supplies no tips string id.
        return 0;
    }

    @Override
    protected void addFragments(SimpleViewPagerAdapter adapter) {
        // Tab order follows the addFragment calls, with vehicle stock first and boutique stock
        // second; no offscreen page limit is set here.
        adapter.addFragment(new VehicleInventoryFragment(), "整车库存");
        adapter.addFragment(new BoutiqueInventoryFragment(), "精品库存");
    }
}
