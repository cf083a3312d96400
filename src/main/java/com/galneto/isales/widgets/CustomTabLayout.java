/*
 * Tab strip bound to a ViewPager whose tabs use a custom title layout with an unread-count badge.
 * setWithViewPager must run after the pager has a SimpleViewPagerAdapter. It builds each tab view,
 * colours the selected title blue and the others grey, and keeps the pager's page in step with
 * taps. Badge counts come from mRedDotData, which is set with setRedDotData before binding or
 * replaced later with onRefreshRedDotData.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    private SimpleViewPagerAdapter mVPAdapter;
    /**
     * Holds one count per page, indexed by tab position; the array is ignored unless its length
     * equals the adapter's page count.
     */
    private int[] mRedDotData;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRedDotData(int[] redDotData) {
        // Only stores the counts; they are drawn when setWithViewPager runs, so call this first to
        // get the initial badges.
        mRedDotData = redDotData;
    }

    public void onRefreshRedDotData(int[] redDotData) {
        this.mRedDotData = redDotData;
        // Before binding there are no custom tab views to update, so the counts are only stored
        // here for setWithViewPager to use.
        if (mVPAdapter == null) {
            return;
        }
        Log.e("tab","11111");
        for (int i = 0; i < mVPAdapter.getCount(); i++) {
            View view = getTabAt(i).getCustomView();
            TextView tvTips = view.findViewById(R.id.tvTips);
            // A null array or a length mismatch leaves every badge as it was instead of hiding it.
            if (null != mRedDotData && mRedDotData.length == mVPAdapter.getCount()) {
                if (mRedDotData[i] > 0) {
                    // Counts above 99 are capped: 150 shows "99+" and 42 shows "42". Zero or a
                    // negative count hides the badge.
                    tvTips.setText(mRedDotData[i] > 99 ? "99+" : ("" + mRedDotData[i]));
                    tvTips.setVisibility(VISIBLE);
                } else {
                    tvTips.setVisibility(GONE);
                }
            }
        }
    }

    public void setWithViewPager(final ViewPager mViewPager) {
        setupWithViewPager(mViewPager);
        // The cast throws if the pager holds a different adapter type, and a null adapter fails at
        // getCount below.
        mVPAdapter = (SimpleViewPagerAdapter) mViewPager.getAdapter();
        //初始化设置
        for (int i = 0; i < mVPAdapter.getCount(); i++) {
            Tab tabAt = getTabAt(i);
            // Each tab gets the custom layout before any lookup, because the title and badge views
            // exist only inside it.
            tabAt.setCustomView(R.layout.item_tab_title);
            TextView tvTabTitle = tabAt.getCustomView().findViewById(R.id.tvTabTitle);
            TextView tvTips = tabAt.getCustomView().findViewById(R.id.tvTips);
            // Only tab 0 starts in the selected colour, which matches a pager showing its first
            // page.
            if (i == 0) {
                tvTabTitle.setTextColor(Color.parseColor("#2FAFFF"));
            } else {
                tvTabTitle.setTextColor(Color.parseColor("#666666"));
            }
            tvTabTitle.setText(mVPAdapter.getPageTitle(i));

            if (null != mRedDotData && mRedDotData.length == mVPAdapter.getCount()) {
                if (mRedDotData[i] > 0) {
                    tvTips.setText(mRedDotData[i] > 99 ? "99+" : ("" + mRedDotData[i]));
                    tvTips.setVisibility(VISIBLE);
                } else {
                    tvTips.setVisibility(GONE);
                }
            }

        }

        // The indicator uses the same blue as the selected title, so the two stay visually paired.
        setSelectedTabIndicatorColor(Color.parseColor("#2FAFFF"));
        //添加 事件
        setOnTabSelectedListener(new OnTabSelectedListener() {
            //选中了tab的逻辑
            @Override
            public void onTabSelected(Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tvTabTitle);
                textView.setTextColor(Color.parseColor("#2FAFFF"));
                // A tab tap moves the pager to that tab's position, so tab selection drives the
                // pages.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            //没有选中tab的逻辑
            @Override
            public void onTabUnselected(Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tvTabTitle);
                // Only the title colour resets; the badge keeps its current state when the tab
                // loses focus.
                textView.setTextColor(Color.parseColor("#666666"));
            }

            //重复选中tab
            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }
}
