/*
 * Finds the tab strip and the pager by id in the root view and stores them in the fragment,
 * throwing if either is missing or of the wrong type. Unbind clears both fields and the stored
 * target.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

public class OrderRecordListFragment_ViewBinding implements Unbinder {
    private OrderRecordListFragment target;


    public OrderRecordListFragment_ViewBinding(OrderRecordListFragment target, View source) {
        this.target = target;
        
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderRecordListFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTabLayout = null;
        target.mViewpager = null;

    }
}
