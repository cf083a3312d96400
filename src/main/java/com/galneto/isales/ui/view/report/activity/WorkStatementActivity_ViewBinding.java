/*
 * Binds the views and click handlers of WorkStatementActivity, in the form ButterKnife generates.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galneto.isales.R;

/**
 * All binding happens in the constructor: each view is looked up in source and written into a
 * field of the target, and five clickable containers get debounced listeners that forward to
 * target.onClick; unbind undoes this, once.
 */
public class WorkStatementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private WorkStatementActivity target;

  /**
   * This field and the four view_ fields after it keep the clickable views, so unbind can remove
   * their listeners after the target's fields have been cleared.
   */
  private View view_llCat;

  private View view_llFilter;

  private View view_llTime;

  private View view_llDay;

  private View view_btnHelp;

  @UiThread
  public WorkStatementActivity_ViewBinding(WorkStatementActivity target) {
    // This form searches the activity's decor view, so the content view must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view searched for every id below, and target receives the views found.
   */
  @UiThread
  public WorkStatementActivity_ViewBinding(final WorkStatementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view has another type; the
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.ivCarArrow = Utils.findRequiredViewAsType(source, R.id.ivCarArrow, "field 'ivCarArrow'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.ivDayArrow = Utils.findRequiredViewAsType(source, R.id.ivDayArrow, "field 'ivDayArrow'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerCustomerLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
    target.includeHeaderView = Utils.findRequiredViewAsType(source, R.id.includeHeaderView, "field 'includeHeaderView'", View.class);
    target.tableListview = Utils.findRequiredViewAsType(source, R.id.tableListview, "field 'tableListview'", ListView.class);
    // For a view that is both a field and a click target, the raw view is found first, then cast
    // for the field, then kept in view_llCat so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.llCat, "field 'llCat' and method 'onClick'");
    target.llCat = Utils.castView(view, R.id.llCat, "field 'llCat'", LinearLayout.class);
    view_llCat = view;
    // DebouncingOnClickListener ignores clicks that arrive before the one being handled has
    // finished; all five click targets call the same target.onClick, which tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    view_llFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    view_llTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDay, "field 'llDay' and method 'onClick'");
    target.llDay = Utils.castView(view, R.id.llDay, "field 'llDay'", LinearLayout.class);
    view_llDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is btnHelp but the field is mBtnHelp, so error messages use the field name, not the
    // id.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'onClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", ImageButton.class);
    view_btnHelp = view;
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
    WorkStatementActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every bound field, so the activity keeps no
    // views after unbind.
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mBtnHelp = null;
    target.llCat = null;
    target.tvCar = null;
    target.ivCarArrow = null;
    target.llDay = null;
    target.tvDay = null;
    target.ivDayArrow = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llTime = null;
    target.tvTime = null;
    target.ivTimeArrow = null;
    target.mDrawerCustomerLayout = null;
    target.includeHeaderView = null;
    target.tableListview = null;

    // Each listener captures target, so it is removed from its view; otherwise a view that
    // outlived the activity would keep the activity reachable.
    view_llCat.setOnClickListener(null);
    view_llCat = null;
    view_llFilter.setOnClickListener(null);
    view_llFilter = null;
    view_llTime.setOnClickListener(null);
    view_llTime = null;
    view_llDay.setOnClickListener(null);
    view_llDay = null;
    view_btnHelp.setOnClickListener(null);
    view_btnHelp = null;
  }
}
