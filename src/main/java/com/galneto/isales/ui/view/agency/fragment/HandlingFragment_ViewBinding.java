/*
 * Attaches a HandlingFragment to its inflated view tree. The constructor looks up six required
 * views, casts each one to the type its field expects, and stores it on the fragment. Clicks on
 * btnSliding and btnSign both go to the fragment's single onClick through debounced listeners.
 * unbind undoes all of this once: it nulls the fragment's fields and removes both listeners.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

public class HandlingFragment_ViewBinding implements Unbinder {
  private HandlingFragment target;

  /**
   * Keeps the btnSliding view here so unbind can still remove its listener after the fragment's
   * own field has been nulled.
   */
  private View view7f0a0182;

  private View view7f0a017f;

  public HandlingFragment_ViewBinding(final HandlingFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The view is fetched as a plain View first because it both fills a field and gets a listener.
    // The description names both uses, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnSliding, "field 'btnSliding' and method 'onClick'");
    target.btnSliding = Utils.castView(view, R.id.btnSliding, "field 'btnSliding'", ImageButton.class);
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'mBtnSign' and method 'onClick'");
    target.mBtnSign = Utils.castView(view, R.id.btnSign, "field 'mBtnSign'", TextView.class);
    view7f0a017f = view;
    // Shares the fragment's one onClick with btnSliding, so onClick must tell the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HandlingFragment target = this.target;
    // A second unbind fails here with a clear message, before the already-nulled listener fields
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.btnSliding = null;
    target.mTvTitle = null;
    target.mBtnSign = null;
    target.mToolbar = null;

    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a017f.setOnClickListener(null);
    view7f0a017f = null;
  }
}
