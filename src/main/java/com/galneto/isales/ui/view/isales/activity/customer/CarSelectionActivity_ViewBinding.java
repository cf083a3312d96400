/*
 * Binds the views of CarSelectionActivity's layout into the activity's fields and sends clicks on
 * the two contrast-model rows to its onClick method. The constructor looks up each view by id
 * under a root view, casts it and stores it, and keeps the two clickable rows here. unbind
 * reverses all of this and may be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class CarSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private CarSelectionActivity target;

  /**
   * Kept only so unbind can still remove this row's click listener after the activity field is
   * nulled.
   */
  private View llContrastModelsClickView;

  private View llAddContrastModelsClickView;

  public CarSelectionActivity_ViewBinding(CarSelectionActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CarSelectionActivity_ViewBinding(final CarSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the quoted field when the id is missing or the
    // view has a different type, so a layout mismatch shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    target.tvContrastModels = Utils.findRequiredViewAsType(source, R.id.tvContrastModels, "field 'tvContrastModels'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llContrastModels, "field 'llContrastModels' and method 'onClick'");
    target.llContrastModels = Utils.castView(view, R.id.llContrastModels, "field 'llContrastModels'", LinearLayout.class);
    llContrastModelsClickView = view;
    // Both rows share the activity's single onClick, which has to tell them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddContrastModels, "field 'llAddContrastModels' and method 'onClick'");
    target.llAddContrastModels = Utils.castView(view, R.id.llAddContrastModels, "field 'llAddContrastModels'", LinearLayout.class);
    llAddContrastModelsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarSelectionActivity target = this.target;
    // A second call fails here with a clear message instead of at the first field access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnAdd = null;
    target.tvContrastModels = null;
    target.mTvTitle = null;
    target.llContrastModels = null;
    target.llAddContrastModels = null;

    llContrastModelsClickView.setOnClickListener(null);
    llContrastModelsClickView = null;
    llAddContrastModelsClickView.setOnClickListener(null);
    llAddContrastModelsClickView = null;
  }
}
