/*
 * Looks up the tab strip and the pager in the inflated layout and stores them in the fragment's
 * fields when it is built, then sets those fields back to null when unbind runs.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 审批中心列表
 */

public class AuditListFragment_ViewBinding implements Unbinder {
  private AuditListFragment target;

  public AuditListFragment_ViewBinding(AuditListFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AuditListFragment target = this.target;
    // Unbinding works only once: a second call finds the target already cleared and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
