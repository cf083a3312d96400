/*
 * Stock report: vehicle stock and boutique stock, one tab each.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.report.fragment.BoutiqueInventoryFragment;
import com.galneto.isales.ui.view.report.fragment.VehicleInventoryFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 库存报表
 */
public class WarehouseReportActivity extends BaseBeforeActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_group;
    }

    @Override
    protected void initViewsAndEvents() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        ImageView ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.ivRight).setVisibility(View.GONE);
        tvTitle.setText("库存报表");
        toolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        tvTitle.setTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        ivLeft.setImageResource(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new VehicleInventoryFragment(), "整车库存");
        adapter.addFragment(new BoutiqueInventoryFragment(), "精品库存");
        viewpager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }
}
