/*
 * Hosts the agency screen: a toolbar and a three-page ViewPager of task, insurance and finance
 * lists, all created with status 0 and linked to a TabLayout. Selecting a tab logs an analytics
 * event chosen by the tab title and moves the pager. The toolbar colours follow isHaima, the
 * drawer button hides when only the proxy permission is present, and the sign button opens the
 * sign-in screen.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 代办事项
 */

public class HandlingFragment extends BaseBeforeFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnSliding)
    ImageButton btnSliding;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.btnSign)
    TextView mBtnSign;

    private SimpleViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_handling;
    }

    @Override
    protected void initViewsAndEvents() {
        switchSkin();

        viewPagerAdapter = new SimpleViewPagerAdapter(getChildFragmentManager());

        new MatterFragment();
        // Every page gets status 0; for FinanceFragment this selects the today/overdue and future
        // filter menu. The titles given here are the same strings the tab listener matches on.
        viewPagerAdapter.addFragment(MatterFragment.newInstance(0), "代办事项");

        new InsuranceFragment();
        viewPagerAdapter.addFragment(InsuranceFragment.newInstance(0), "保险");

        new FinanceFragment();
        viewPagerAdapter.addFragment(FinanceFragment.newInstance(0), "金融");

        mViewpager.setAdapter(viewPagerAdapter);
        // A limit of 3 covers all three pages, so none is destroyed on swiping and each keeps its
        // loaded list.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Events are chosen by title text, so renaming a tab title in addFragment also
                // requires changing these comparisons.
                String tabName = tab.getText().toString();
                if (tabName.equals("代办事项")) {
                    MobclickAgent.onEvent(getActivity(), "ag_dothings_list");
                } else if (tabName.equals("保险")) {
                    MobclickAgent.onEvent(getActivity(), "ag_insurance_list");
                } else if (tabName.equals("金融")) {
                    MobclickAgent.onEvent(getActivity(), "ag_finance_list");
                }
                // Moves the pager to the selected tab's index.
                mViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        onAccessControl();
    }

    /**
     * 切换背景
     **/
    private void switchSkin() {
        // isHaima selects one of two sets of colours and menu icon for the toolbar, title, drawer
        // button and sign button.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSliding.setImageResource(R.mipmap.ic_common_menu_haima);
            mBtnSign.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnSliding.setImageResource(R.mipmap.ic_common_menu);
            mBtnSign.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * 权限控制
     */
    public void onAccessControl() {
        // Returns when the views are not bound.
        if (btnSliding == null) {
            return;
        }
        //只开通了代办权限
        if (PowerManager.isOnlyProxy(mContext)) {
            btnSliding.setVisibility(View.GONE);
        } else {
            btnSliding.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnSliding, R.id.btnSign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSliding:
                ((AgencyMainActivity) mContext).onOpenDrawer();
                break;
            case R.id.btnSign:
                //签到
                MobclickAgent.onEvent(getActivity(), "sign_signin");
                Bundle bundle = new Bundle();
                // Passes isEntrance as 0 to SignActivity.
                bundle.putInt("isEntrance", 0);
                readyGo(SignActivity.class, bundle);
                break;
        }
    }

}
