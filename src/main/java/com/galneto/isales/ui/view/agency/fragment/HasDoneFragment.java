/*
 * Shows the done-items screen: a tab bar over a pager of three child pages, each built with
 * argument 1. It then colours the toolbar and title according to the skin flag.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 已办界面
 */

public class HasDoneFragment extends BaseBeforeFragment {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private SimpleViewPagerAdapter viewPagerAdapter;


    @Override
    protected void initViewsAndEvents() {
        viewPagerAdapter = new SimpleViewPagerAdapter(getChildFragmentManager());
        // Each page gets 1 as its status. For InsuranceFragment, 1 means done items, 0 means to-do
        // items.
        viewPagerAdapter.addFragment(MatterFragment.newInstance(1), "代办事项");
        viewPagerAdapter.addFragment(InsuranceFragment.newInstance(1), "保险");
        viewPagerAdapter.addFragment(FinanceFragment.newInstance(1), "金融");
        // The pages are built on the child fragment manager, so their lifecycle follows this
        // fragment.
        mViewpager.setAdapter(viewPagerAdapter);
        // A limit of 3 covers every page of this three-page pager, so switching tabs does not
        // rebuild a page or reload its list.
        mViewpager.setOffscreenPageLimit(3);
        // This runs after setAdapter, so the tabs take their titles from the adapter's page names.
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    private void switchSkin() {
        // The inherited isHaima flag picks between the two colour sets for the toolbar background
        // and the title text.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_has_done;
    }
}
