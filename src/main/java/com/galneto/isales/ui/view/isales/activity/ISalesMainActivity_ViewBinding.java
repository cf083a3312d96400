/*
 * Looks up the main screen's two drawer layouts, two tab groups, two plus buttons and two
 * container layouts, assigns them to the activity, and routes both plus buttons to its onClick
 * through debounced listeners. Both sets of tab group, button and container are bound every time,
 * whichever set the activity later shows. unbind releases all of it and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ISalesMainActivity_ViewBinding implements Unbinder {
  private ISalesMainActivity target;

  /**
   * Held for unbind's listener removal, because the activity's own button fields are nulled before
   * the listeners are detached.
   */
  private View ibMainPlusView;
  private View ibMainPlusHaimaView;

  @UiThread
  public ISalesMainActivity_ViewBinding(ISalesMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ISalesMainActivity_ViewBinding(final ISalesMainActivity target, View source) {
    this.target = target;

    View view;
    // Both drawers are required, so the layout must contain the ids drawerLayout and
    // drawerCustomerLayout or construction throws.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerCustomerLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
    target.rgMainTab = Utils.findRequiredViewAsType(source, R.id.rgMainTab, "field 'rgMainTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ibMainPlus, "field 'ibMainPlus' and method 'onClick'");
    target.ibMainPlus = Utils.castView(view, R.id.ibMainPlus, "field 'ibMainPlus'", ImageButton.class);
    ibMainPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgMainTabHaima = Utils.findRequiredViewAsType(source, R.id.rgMainTabHaima, "field 'mRgMainTabHaima'", RadioGroup.class);
    target.mLlDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'mLlDefault'", LinearLayout.class);
    // The second plus button gets its own listener instance with the same onClick target, and the
    // handler learns which button fired from the view passed in.
    view = Utils.findRequiredView(source, R.id.ibMainPlusHaima, "field 'ibMainPlusHaima' and method 'onClick'");
    target.ibMainPlusHaima = Utils.castView(view, R.id.ibMainPlusHaima, "field 'ibMainPlusHaima'", ImageButton.class);
    ibMainPlusHaimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlHaima = Utils.findRequiredViewAsType(source, R.id.llHaima, "field 'mLlHaima'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ISalesMainActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mDrawerCustomerLayout = null;
    target.rgMainTab = null;
    target.ibMainPlus = null;
    target.mRgMainTabHaima = null;
    target.mLlDefault = null;
    target.ibMainPlusHaima = null;
    target.mLlHaima = null;

    // Detaching the listeners ends the anonymous classes' hold on the activity.
    ibMainPlusView.setOnClickListener(null);
    ibMainPlusView = null;
    ibMainPlusHaimaView.setOnClickListener(null);
    ibMainPlusHaimaView = null;
  }
}
