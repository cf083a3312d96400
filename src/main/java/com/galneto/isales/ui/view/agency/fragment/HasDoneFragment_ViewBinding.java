/*
 * Attaches a HasDoneFragment to its view tree by looking up four required views, casting each one
 * to its field type and storing it on the fragment. There are no click bindings. unbind may run
 * only once: it clears the target and nulls the four fields so the fragment stops holding views.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

public class HasDoneFragment_ViewBinding implements Unbinder {
  private HasDoneFragment target;

  public HasDoneFragment_ViewBinding(HasDoneFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HasDoneFragment target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
