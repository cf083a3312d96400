/*
 * Connects the vehicle selection screen's views to the activity's fields by id, and routes clicks
 * on the add button to the activity's onClick. The button view is kept in its own field so that
 * unbind can remove the listener it installed. unbind then nulls every bound field and the target,
 * and a second unbind throws. Every lookup is required, so a missing id or a mismatched view type
 * throws when binding.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;

public class VehicleSelectionActivity_ViewBinding implements Unbinder {
  private VehicleSelectionActivity target;

  private View view2131361955;

  public VehicleSelectionActivity_ViewBinding(VehicleSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleSelectionActivity_ViewBinding(final VehicleSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'lvContent'", LoadMoreListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up as a plain view first, so the same reference can be cast into btnAdd and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    view2131361955 = view;
    // DebouncingOnClickListener ignores a further click posted before the first has been handled,
    // which limits repeated opening of the add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lvContent = null;
    target.mSwipeRefreshLayout = null;
    target.btnAdd = null;
    target.mTvTitle = null;

    // Removing the listener drops its reference to the activity, which it held through target.
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
