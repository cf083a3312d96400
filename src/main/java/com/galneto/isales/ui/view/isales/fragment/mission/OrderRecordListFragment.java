/*
 * Hosts two tabs, pending approvals first and then completed approvals, in a ViewPager. The
 * TabLayout takes its titles from the pager adapter.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.google.android.material.tabs.TabLayout;

public class OrderRecordListFragment extends BaseBeforeFragment {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected void initViewsAndEvents() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new OrderListTodoFragment(), "待审批");
        adapter.addFragment(new OrderListDoneFragment(), "已审批");
        mViewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mission_order;
    }
}
