/*
 * Shared shell of the mission list/group screens and the stock report: a toolbar with back and
 * help, and tabs over a pager of the subclass's fragments. A tip resource of 0 hides the help icon.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

/**
 * Subclasses supply the title, help text, pages and start page. A subclass that changes
 * getContentViewLayoutID must still provide the toolbar, tvTitle, ivRight, viewpager and tablayout
 * ids looked up below.
 */
public abstract class MissionPagerActivity extends BaseBeforeActivity {

    /**
     * Protected so subclasses can reach the pager after setup.
     */
    protected ViewPager mViewpager;

    /** 标题 */
    protected abstract String getTitleText();

    /** 帮助提示，0为无 */
    protected abstract int getTipsRes();

    /** 添加各页 */
    protected abstract void addFragments(SimpleViewPagerAdapter adapter);

    /** 起始页 */
    protected int getStartPage() {
        return 0;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_group;
    }

    @Override
    protected void initViewsAndEvents() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView ivRight = (ImageView) findViewById(R.id.ivRight);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        ((TextView) findViewById(R.id.tvTitle)).setText(getTitleText());
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // Pages are added before setAdapter so the pager and tabs see the full count.
        addFragments(adapter);
        mViewpager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(mViewpager);
        // ViewPager clamps an out-of-range index, so a start page of 5 with two tabs opens the
        // last tab.
        mViewpager.setCurrentItem(getStartPage());

        initTitleBar();
        // isHaima, a flag from the base class, picks which help icon is shown.
        ivRight.setImageResource(isHaima ? R.mipmap.ic_common_help_haima : R.mipmap.ic_common_help);
        // getTipsRes() is called again below, so it must return the same value each time.
        if (getTipsRes() == 0) {
            ivRight.setVisibility(View.GONE);
        } else {
            // One popup is built and reused for every tap, shown against the toolbar.
            final TipCustomPop tipPop = new TipCustomPop(mContext);
            tipPop.setTips(getTipsRes());
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipPop.showPopupWindow(toolbar);
                }
            });
        }
    }
}
