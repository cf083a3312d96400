/*
 * Fragment pager adapter filled page by page with addFragment(fragment, title).
 */
package com.galneto.isales.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel lists: addFragment appends to both, so mTitles index i is the title of page i.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public SimpleViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** 添加页面 */
    public void addFragment(Fragment fragment, String title) {
        // If the adapter is already set on a ViewPager, call notifyDataSetChanged after adding;
        // otherwise getCount changes without notice, which ViewPager rejects.
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public String getPageTitle(int position) {
        // Narrows the CharSequence return type to String, read from the list that matches each
        // page by position.
        return mTitles.get(position);
    }
}
