/*
 * Pages a fixed list of fragments, one a tab.
 */
package com.galneto.isales.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabLayoutPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setFragments is called.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public TabLayoutPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up at the
     * next notifyDataSetChanged. A null argument would make getCount throw.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
