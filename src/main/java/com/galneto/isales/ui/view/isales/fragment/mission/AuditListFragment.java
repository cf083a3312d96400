/*
 * Builds the audit screen as two tabs, to-do and done, each a child fragment held by a
 * SimpleViewPagerAdapter on the child fragment manager.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 任务：审批
 */
public class AuditListFragment extends BaseBeforeFragment {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mission_audit;
    }

    @Override
    protected void initViewsAndEvents() {
        // Fragments are added in tab order, so position 0 is the to-do list and position 1 is the
        // done list.
        SimpleViewPagerAdapter mAdapter = new SimpleViewPagerAdapter(getChildFragmentManager());
        mAdapter.addFragment(new AuditListTodoFragment(), "待审批");
        mAdapter.addFragment(new AuditListDoneFragment(), "已审批");

        mViewpager.setAdapter(mAdapter);
        // Runs after setAdapter so the tabs are built from the pages the pager already has.
        mTabLayout.setupWithViewPager(mViewpager);
    }

}
