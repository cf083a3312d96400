/*
 * Connects FlowGroupActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on the back and help buttons to the activity's onClick.
 * unbind reverses this by clearing the fields and listeners, and it may run only once; a second
 * call throws IllegalStateException.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

public class FlowGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FlowGroupActivity target;

  /**
   * Holds the ivLeft view so unbind can remove the listener set on it; the next field does the
   * same for ivRight.
   */
  private View view7f0a0437;

  private View view7f0a0454;

  @UiThread
  public FlowGroupActivity_ViewBinding(FlowGroupActivity target) {
    // Searches the whole window hierarchy, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowGroupActivity_ViewBinding(final FlowGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view7f0a0437 = view;
    // Ignores a click that arrives before the previous one has been handled, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f0a0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mIvLeft = null;
    target.ivRight = null;

    // Removing the listeners drops their captured reference to target, so the views stop pointing
    // at the activity.
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
  }
}
