/*
 * Binds the views and click handlers of FlowListActivity, in the form ButterKnife generates.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Fills FlowListActivity's view fields from a root view and routes both title bar buttons to its
 * onClick; unbind() clears every field and listener it set.
 */
public class FlowListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind() sets it to null, so a second unbind() throws.
   */
  private FlowListActivity target;

  /**
   * Kept so unbind() can remove the click listeners added here.
   */
  private View view_ivLeft;

  private View view_ivRight;

  @UiThread
  public FlowListActivity_ViewBinding(FlowListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowListActivity_ViewBinding(final FlowListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, with a message
    // naming the field.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view_ivLeft = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, so the activity must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    view_ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    // Listeners are removed so the views stop holding anonymous listeners that refer to the
    // activity.
    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ivRight.setOnClickListener(null);
    view_ivRight = null;
  }
}
