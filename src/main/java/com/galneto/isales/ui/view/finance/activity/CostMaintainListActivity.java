/*
 * Shows cost maintenance records in two swipeable tabs, each a CostMaintainFragment created with 0
 * for the pending tab and 1 for the completed tab. The toolbar's left button closes the screen and
 * its right button opens CostMaintainSearchActivity. initViewsAndEvents attaches the toolbar
 * listeners, fills the pager, links the tabs to it and then applies the colour scheme.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.fragment.CostMaintainFragment;
import com.google.android.material.tabs.TabLayout;

public class CostMaintainListActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener,ArthurToolbar.OnRightClickListener{
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cost_maintain_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);
        // Fragments are added in tab order, and the index given to newInstance must stay paired
        // with its title.
        SimpleViewPagerAdapter pagerAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(CostMaintainFragment.newInstance(0),"待完成");
        pagerAdapter.addFragment(CostMaintainFragment.newInstance(1),"已完成");
        mViewpager.setAdapter(pagerAdapter);
        // Run after setAdapter so that one tab is built per page, using the adapter's titles.
        mTablayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    /**
     * Chooses the toolbar background, title colour and both icons from the inherited isHaima flag.
     * Both branches set the same four properties, so the toolbar never mixes the two looks.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mToolbar.setRightImage(R.mipmap.ic_finance_search_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
            mToolbar.setRightImage(R.mipmap.ic_finance_search);
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
        // Search runs as its own screen, and this list stays underneath it.
        readyGo(CostMaintainSearchActivity.class);
    }
}
