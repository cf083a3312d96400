/*
 * Binds PostilGroupActivity's toolbar, title, tab bar, pager and two toolbar icons from the window
 * into its fields. The icons also get click listeners that forward to the activity's onClick.
 * unbind clears all fields and listeners and can run only once; a second call throws.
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

public class PostilGroupActivity_ViewBinding implements Unbinder {
  private PostilGroupActivity target;

  /**
   * The same view as the activity's mIvLeft, kept here so unbind can still remove the listener
   * after the activity field is nulled.
   */
  private View ivLeftView;

  private View ivRightView;

  /**
   * Uses the decor view as the root, so the content layout must already be set when this runs.
   */
  @UiThread
  public PostilGroupActivity_ViewBinding(PostilGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostilGroupActivity_ViewBinding(final PostilGroupActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    // castView throws if the ivLeft view is not an ImageButton, so the layout and the field type
    // must agree.
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    ivLeftView = view;
    // Both icons forward to the same onClick, which tells them apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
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
    PostilGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first, and the listeners are then removed through the
    // references held here, which do not depend on those fields.
    target.mToolbar = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
