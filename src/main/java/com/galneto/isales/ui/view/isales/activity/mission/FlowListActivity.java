/*
 * Shows to-do and done lists for the sales id passed in, in a tabbed ViewPager that opens on the
 * tab the caller chose. getBundleExtras reads the sales id and the starting status from the launch
 * extras. initViewsAndEvents then builds the pager, selects the starting page and applies the
 * toolbar theme, and getSalesId exposes the id afterwards. When a started activity returns
 * RESULT_OK, the pager is told to refresh.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.mission.FlowListDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.FlowListTodoFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

/**
 * 流量管理
 */
public class FlowListActivity extends BaseBeforeActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private TipCustomPop mQuickCustomPopup;
    /**
     * Read from the extra keyed "saleId", not "salesId"; it stays null if that extra is absent.
     */
    private String salesId;

    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    /**
     * Bundle.getInt returns 0 for a missing key, so without a status extra the to-do tab is shown.
     */
    private int mStatus;//0待完成，1已完成
    /**
     * Kept as a field so onActivityResult can reach the same adapter the pager uses.
     */
    private SimpleViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("saleId");
        mStatus = extras.getInt("status");
    }

    @Override
    protected void initViewsAndEvents() {

        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_flow);
        tvTitle.setText("流量");

        viewPagerAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new FlowListTodoFragment(), "待完成");
        viewPagerAdapter.addFragment(new FlowListDoneFragment(), "已完成");
        mViewpager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        // Example: status 1 selects page 1, the done tab. A value such as 2 matches neither
        // branch, and the pager keeps its initial page 0.
        if (mStatus == 0) {
            mViewpager.setCurrentItem(0);
        } else if (mStatus == 1) {
            mViewpager.setCurrentItem(1);
        }
        switchSkin();
    }


    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            mIvRight.setImageResource(R.mipmap.ic_common_help_haima);
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mIvLeft.setImageResource(R.mipmap.ic_common_back);
            mIvRight.setImageResource(R.mipmap.ic_common_help);
        }
    }

    /**
     * Returns the id taken from the launch extras; it is null before getBundleExtras has run or
     * when the extra was missing.
     */
    public String getSalesId() {
        return salesId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity started from here that finishes with
        // RESULT_OK triggers the refresh. Cancelled results leave the pages as they are.
        if (resultCode == RESULT_OK) {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }

}
