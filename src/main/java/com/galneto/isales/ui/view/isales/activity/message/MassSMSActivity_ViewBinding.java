/*
 * Connects MassSMSActivity's annotated fields to views looked up by ID under a root view, and
 * routes clicks on the confirm, level, adviser and series buttons to its onClick through
 * DebouncingOnClickListener. Each required lookup fails with a message naming the field or method
 * if the view is missing or of the wrong type. The button views are held here so unbind can detach
 * their listeners. unbind then nulls the activity's fields and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;

public class MassSMSActivity_ViewBinding implements Unbinder {
  private MassSMSActivity target;

  private View btnConfirm;
  private View btnLevel;
  private View btnAdviser;
  private View btnVehicles;

  public MassSMSActivity_ViewBinding(MassSMSActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MassSMSActivity_ViewBinding(final MassSMSActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tvLevelText = Utils.findRequiredViewAsType(source, R.id.tvLevelText, "field 'tvLevelText'", TextView.class);
    target.tvAdviserText = Utils.findRequiredViewAsType(source, R.id.tvAdviserText, "field 'tvAdviserText'", TextView.class);
    target.tvVehiclesText = Utils.findRequiredViewAsType(source, R.id.tvVehiclesText, "field 'tvVehiclesText'", TextView.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotalText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // btnConfirm is both a bound field and a click target, so it is found once and then cast for
    // the field; the other three buttons are only click targets.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLevel, "method 'onClick'");
    btnLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdviser, "method 'onClick'");
    btnAdviser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVehicles, "method 'onClick'");
    btnVehicles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MassSMSActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.tvLevelText = null;
    target.tvAdviserText = null;
    target.tvVehiclesText = null;
    target.tvTotalText = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnConfirm = null;

    // Listeners are cleared through the views held here, since btnLevel, btnAdviser and
    // btnVehicles have no field in the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnLevel.setOnClickListener(null);
    btnLevel = null;
    btnAdviser.setOnClickListener(null);
    btnAdviser = null;
    btnVehicles.setOnClickListener(null);
    btnVehicles = null;
  }
}
