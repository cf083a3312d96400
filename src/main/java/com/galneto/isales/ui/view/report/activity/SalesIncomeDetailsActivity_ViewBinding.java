/*
 * Binds SalesIncomeDetailsActivity's header texts, toolbar, paired list views and paired scroll
 * views to its fields through the ButterKnife runtime, and routes the back button's clicks to the
 * activity's onClick. Every lookup is required, so a layout that lacks one of these ids, or gives
 * it another view type, fails during construction. unbind may run only once; it nulls the
 * activity's fields, then removes the back button's listener through the reference kept here.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.statement.NoscrollListView;
import com.galneto.isales.widgets.statement.SyncHorizontalScrollView;

public class SalesIncomeDetailsActivity_ViewBinding implements Unbinder {
  private SalesIncomeDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's mBtnBack field has been
   * nulled.
   */
  private View btnBackView;

  public SalesIncomeDetailsActivity_ViewBinding(SalesIncomeDetailsActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesIncomeDetailsActivity_ViewBinding(final SalesIncomeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvConditionName = Utils.findRequiredViewAsType(source, R.id.tvConditionName, "field 'tvConditionName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", NoscrollListView.class);
    // lvRight is bound to the lv_data id; the field name and the id differ.
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvRight'", NoscrollListView.class);
    target.headerHorizontal = Utils.findRequiredViewAsType(source, R.id.header_horizontal, "field 'headerHorizontal'", SyncHorizontalScrollView.class);
    target.dataHorizontal = Utils.findRequiredViewAsType(source, R.id.data_horizontal, "field 'dataHorizontal'", SyncHorizontalScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesIncomeDetailsActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditionName = null;
    target.tvDate = null;
    target.mToolbar = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.headerHorizontal = null;
    target.dataHorizontal = null;
    target.mTvTitle = null;
    target.mBtnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
