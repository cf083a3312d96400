/*
 * Butter Knife binding for PostilListActivity. It looks up the toolbar, tab layout, "more" text
 * and view pager under the given root and assigns them to the activity's package-private fields.
 * unbind nulls those fields, and a second unbind throws.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.google.android.material.tabs.TabLayout;

public class PostilListActivity_ViewBinding implements Unbinder {
  private PostilListActivity target;

  /**
   * When no root is given, the window's decor view is used, so every view in the activity is
   * searchable.
   */
  public PostilListActivity_ViewBinding(PostilListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostilListActivity_ViewBinding(PostilListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.mMToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mMToolbar'", ArthurToolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PostilListActivity target = this.target;
    // The guard makes unbind callable once. The local copy lets the fields be cleared after the
    // binding drops its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMToolbar = null;
    target.mTablayout = null;
    target.mTvMore = null;
    target.mViewpager = null;
  }
}
