/*
 * Binds the CustomerFragment layout to the fragment. The constructor looks up each required view
 * in the source hierarchy, stores it in the fragment's fields, and wires five clickable views to
 * the fragment's single onClick(View) through debouncing listeners. unbind reverses this: it nulls
 * the fragment's fields and detaches the listeners from the views kept in this class's own fields.
 * unbind may run only once per binding, because it clears the target reference and a second call
 * then throws.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private CustomerFragment target;

  /**
   * Holds the ibHighSearch view only so unbind can remove its click listener. The next four view
   * fields do the same for rlSearch, btnLevel, btnVehicles and btnAdviser, in that order.
   */
  private View view7f0a03b5;

  private View view7f0a06f6;

  private View view7f0a0127;

  private View view7f0a01a3;

  private View view7f0a00a8;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type. A layout mismatch therefore fails at bind time rather
    // than showing up later as a null.
    target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.tvLevelText = Utils.findRequiredViewAsType(source, R.id.tvLevelText, "field 'tvLevelText'", TextView.class);
    target.tvVehiclesText = Utils.findRequiredViewAsType(source, R.id.tvVehiclesText, "field 'tvVehiclesText'", TextView.class);
    target.tvAdviserText = Utils.findRequiredViewAsType(source, R.id.tvAdviserText, "field 'tvAdviserText'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    // ibHighSearch is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ibHighSearch, "field 'mIbHighSearch' and method 'onClick'");
    target.mIbHighSearch = Utils.castView(view, R.id.ibHighSearch, "field 'mIbHighSearch'", ImageButton.class);
    view7f0a03b5 = view;
    // Every click source forwards the clicked view to the same target.onClick, which is how that
    // method tells the sources apart. The debouncing base drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'mIvVoice'", ImageView.class);
    // rlSearch, btnLevel, btnVehicles and btnAdviser have no fragment field and are reachable only
    // through the view fields kept here.
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    view7f0a06f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLevel, "method 'onClick'");
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVehicles, "method 'onClick'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdviser, "method 'onClick'");
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNetLayout = null;
    target.tvTotal = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvLevelText = null;
    target.tvVehiclesText = null;
    target.tvAdviserText = null;
    target.mTvLeft = null;
    target.mIbHighSearch = null;
    target.mToolbar = null;
    target.mIvVoice = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    view7f0a03b5.setOnClickListener(null);
    view7f0a03b5 = null;
    view7f0a06f6.setOnClickListener(null);
    view7f0a06f6 = null;
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
  }
}
