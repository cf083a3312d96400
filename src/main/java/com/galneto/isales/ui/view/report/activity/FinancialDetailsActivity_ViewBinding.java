/*
 * Finds the back button, title, toolbar, two date labels and two lists in the given root view,
 * assigns them to the activity's fields, and routes back-button clicks to the activity's onClick.
 * unbind clears every field, removes the listener, and throws if called a second time.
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
import com.galneto.isales.widgets.view.ScrollListView;

public class FinancialDetailsActivity_ViewBinding implements Unbinder {
  private FinancialDetailsActivity target;

  /**
   * Held only so unbind can detach the back button's listener after the target has been cleared.
   */
  private View btnBackView;

  public FinancialDetailsActivity_ViewBinding(FinancialDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancialDetailsActivity_ViewBinding(final FinancialDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing btnBack fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // Debounced so a quick double tap does not invoke onBackPressed twice through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // The id here is toolbar, not mToolbar as in the other binding, and the cast is to the
    // androidx Toolbar, so a layout change must keep that type.
    target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvCategoryDate, "field 'tvCategoryDate'");
    target.tvCategoryDate = Utils.castView(view, R.id.tvCategoryDate, "field 'tvCategoryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvCategoryList, "field 'lvCategoryList'");
    target.lvCategoryList = Utils.castView(view, R.id.lvCategoryList, "field 'lvCategoryList'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tvModeDate, "field 'tvModeDate'");
    target.tvModeDate = Utils.castView(view, R.id.tvModeDate, "field 'tvModeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvModeList, "field 'lvModeList'");
    target.lvModeList = Utils.castView(view, R.id.lvModeList, "field 'lvModeList'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    FinancialDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above instead of
    // touching released views.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.mToolbar = null;
    target.tvCategoryDate = null;
    target.lvCategoryList = null;
    target.tvModeDate = null;
    target.lvModeList = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
