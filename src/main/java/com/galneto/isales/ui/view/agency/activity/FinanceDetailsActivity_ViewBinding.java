/*
 * Looks up each view field of FinanceDetailsActivity by id in a given root view and assigns it,
 * and attaches the edit and add views to the activity's onClick. The one-argument constructor
 * searches the activity window's decor view. unbind reverses the binding: it clears every field
 * and removes both click listeners, and it may run only once.
 */
package com.galneto.isales.ui.view.agency.activity;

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
import com.galneto.isales.widgets.view.ScrollListView;

public class FinanceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private FinanceDetailsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listener after
   * target.tvEdit has been cleared.
   */
  private View tvEditView;
  private View btnAddView;

  public FinanceDetailsActivity_ViewBinding(FinanceDetailsActivity target) {
    // Uses the decor view as the search root, so every id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceDetailsActivity_ViewBinding(final FinanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvRegisterDate, "field 'tvRegisterDate'", TextView.class);
    target.tvSalenoNumber = Utils.findRequiredViewAsType(source, R.id.tvSalenoNumber, "field 'tvSalenoNumber'", TextView.class);
    target.tvTwoFinancial = Utils.findRequiredViewAsType(source, R.id.tvTwoFinancial, "field 'tvTwoFinancial'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvFrameNumber = Utils.findRequiredViewAsType(source, R.id.tvFrameNumber, "field 'tvFrameNumber'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tvSalesName, "field 'tvSalesName'", TextView.class);
    target.tvSalesDate = Utils.findRequiredViewAsType(source, R.id.tvSalesDate, "field 'tvSalesDate'", TextView.class);
    target.tvMortgageNumber = Utils.findRequiredViewAsType(source, R.id.tvMortgageNumber, "field 'tvMortgageNumber'", TextView.class);
    target.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tvOrganizationName, "field 'tvOrganizationName'", TextView.class);
    target.tvMortgagePeriod = Utils.findRequiredViewAsType(source, R.id.tvMortgagePeriod, "field 'tvMortgagePeriod'", TextView.class);
    target.tvMortgageAmount = Utils.findRequiredViewAsType(source, R.id.tvMortgageAmount, "field 'tvMortgageAmount'", TextView.class);
    target.tvContractDate = Utils.findRequiredViewAsType(source, R.id.tvContractDate, "field 'tvContractDate'", TextView.class);
    target.tvWhetherMortgage = Utils.findRequiredViewAsType(source, R.id.tvWhetherMortgage, "field 'tvWhetherMortgage'", TextView.class);
    target.tvRecordText = Utils.findRequiredViewAsType(source, R.id.tvRecordText, "field 'tvRecordText'", TextView.class);
    target.btnEditFinance = Utils.findRequiredViewAsType(source, R.id.btnEditFinance, "field 'btnEditFinance'", LinearLayout.class);
    // For clickable views the view is found once, cast into the field, kept for unbind and then
    // given a listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not start the edit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which picks the action from the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvRecordList = Utils.findRequiredViewAsType(source, R.id.lvRecordList, "field 'lvRecordList'", ScrollListView.class);
    target.ivStateImage = Utils.findRequiredViewAsType(source, R.id.ivStateImage, "field 'ivStateImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceDetailsActivity target = this.target;
    // A second call throws instead of acting on a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later unbind call on this object fails the
    // check above.
    this.target = null;

    target.mToolbar = null;
    target.tvRegisterDate = null;
    target.tvSalenoNumber = null;
    target.tvTwoFinancial = null;
    target.tvCustomer = null;
    target.tvFrameNumber = null;
    target.tvModels = null;
    target.tvSalesName = null;
    target.tvSalesDate = null;
    target.tvMortgageNumber = null;
    target.tvOrganizationName = null;
    target.tvMortgagePeriod = null;
    target.tvMortgageAmount = null;
    target.tvContractDate = null;
    target.tvWhetherMortgage = null;
    target.tvRecordText = null;
    target.btnEditFinance = null;
    target.tvEdit = null;
    target.btnAdd = null;
    target.lvRecordList = null;
    target.ivStateImage = null;
    target.mTvTitle = null;

    // The listeners are removed through the saved views, since the activity's own fields are
    // already null at this point.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
