/*
 * Binds the views of the cost maintenance details screen into fields of its activity and sends
 * taps on the save and complete buttons to the activity's onClick. The one-argument constructor
 * searches under the window's decor view, and the two-argument one accepts any root view. Every
 * lookup is required, so a missing id or a view of the wrong class fails while the binding is
 * being constructed. unbind reverses the work: it clears each field, detaches both click listeners
 * and drops the target, and it may run only once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class CostMaintainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CostMaintainDetailsActivity target;

  /**
   * Kept so that unbind can remove the save button's listener after the activity's own btnSave
   * field has been cleared.
   */
  private View btnSaveView;

  /**
   * Same role as btnSaveView, but for the complete button.
   */
  private View btnCompleteView;

  public CostMaintainDetailsActivity_ViewBinding(CostMaintainDetailsActivity target) {
    // Using the decor view as the search root makes every id in the activity's window hierarchy
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public CostMaintainDetailsActivity_ViewBinding(final CostMaintainDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class. The quoted text names the
    // field in the error raised when the view is absent or has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvSaleno = Utils.findRequiredViewAsType(source, R.id.tvSaleno, "field 'tvSaleno'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvSalesAdviser = Utils.findRequiredViewAsType(source, R.id.tvSalesAdviser, "field 'tvSalesAdviser'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvOrderVehicle = Utils.findRequiredViewAsType(source, R.id.tvOrderVehicle, "field 'tvOrderVehicle'", TextView.class);
    target.tvTradingAmount = Utils.findRequiredViewAsType(source, R.id.tvTradingAmount, "field 'tvTradingAmount'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    // The field name and the id differ here: mTvSaleOrderAmount is found through
    // R.id.tvSaleOrderAmount, so renaming either one needs both sides checked.
    target.mTvSaleOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvSaleOrderAmount, "field 'mTvSaleOrderAmount'", TextView.class);
    target.mTvOrderDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderDiscountAmount, "field 'mTvOrderDiscountAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // From here to etQTCostAmount the amounts are editable EditText inputs, unlike the TextView
    // summaries above.
    target.etCLCostAmount = Utils.findRequiredViewAsType(source, R.id.etCLCostAmount, "field 'etCLCostAmount'", EditText.class);
    target.etJPCostAmount = Utils.findRequiredViewAsType(source, R.id.etJPCostAmount, "field 'etJPCostAmount'", EditText.class);
    target.etSPSXFCostAmount = Utils.findRequiredViewAsType(source, R.id.etSPSXFCostAmount, "field 'etSPSXFCostAmount'", EditText.class);
    target.etJNBTCostAmount = Utils.findRequiredViewAsType(source, R.id.etJNBTCostAmount, "field 'etJNBTCostAmount'", EditText.class);
    target.etGZSCostAmount = Utils.findRequiredViewAsType(source, R.id.etGZSCostAmount, "field 'etGZSCostAmount'", EditText.class);
    target.etCCSCostAmount = Utils.findRequiredViewAsType(source, R.id.etCCSCostAmount, "field 'etCCSCostAmount'", EditText.class);
    target.etJQXCostAmount = Utils.findRequiredViewAsType(source, R.id.etJQXCostAmount, "field 'etJQXCostAmount'", EditText.class);
    target.etSYXCostAmount = Utils.findRequiredViewAsType(source, R.id.etSYXCostAmount, "field 'etSYXCostAmount'", EditText.class);
    target.etAJSXFCostAmount = Utils.findRequiredViewAsType(source, R.id.etAJSXFCostAmount, "field 'etAJSXFCostAmount'", EditText.class);
    target.etCLCommissionAmount = Utils.findRequiredViewAsType(source, R.id.etCLCommissionAmount, "field 'etCLCommissionAmount'", EditText.class);
    target.etJPCommissionAmount = Utils.findRequiredViewAsType(source, R.id.etJPCommissionAmount, "field 'etJPCommissionAmount'", EditText.class);
    target.etBXCommissionAmount = Utils.findRequiredViewAsType(source, R.id.etBXCommissionAmount, "field 'etBXCommissionAmount'", EditText.class);
    target.etDBCommissionAmount = Utils.findRequiredViewAsType(source, R.id.etDBCommissionAmount, "field 'etDBCommissionAmount'", EditText.class);
    target.etAJCommissionAmount = Utils.findRequiredViewAsType(source, R.id.etAJCommissionAmount, "field 'etAJCommissionAmount'", EditText.class);
    target.etQTCommissionAmount = Utils.findRequiredViewAsType(source, R.id.etQTCommissionAmount, "field 'etQTCommissionAmount'", EditText.class);
    target.etBXFLIncomeAmount = Utils.findRequiredViewAsType(source, R.id.etBXFLIncomeAmount, "field 'etBXFLIncomeAmount'", EditText.class);
    target.etQTIncomeAmount = Utils.findRequiredViewAsType(source, R.id.etQTIncomeAmount, "field 'etQTIncomeAmount'", EditText.class);
    target.etQTCostAmount = Utils.findRequiredViewAsType(source, R.id.etQTCostAmount, "field 'etQTCostAmount'", EditText.class);
    target.tvTotalGrossProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalGrossProfit, "field 'tvTotalGrossProfit'", TextView.class);
    // Buttons are bound in two steps, a plain lookup and then castView, because the same view also
    // gets a listener and must be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores a repeat click that arrives before it resets, so a quick
    // double tap reaches onClick once. Both buttons call the same target.onClick with their own
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CostMaintainDetailsActivity target = this.target;
    // Guards against a double unbind. The first call nulls target, so any later call throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be garbage-collected, and any later use of
    // them fails at once with a null pointer.
    target.mToolbar = null;
    target.tvSaleno = null;
    target.tvOrderDate = null;
    target.tvSalesAdviser = null;
    target.tvCustomer = null;
    target.tvOrderVehicle = null;
    target.tvTradingAmount = null;
    target.ivState = null;
    target.mTvSaleOrderAmount = null;
    target.mTvOrderDiscountAmount = null;
    target.tvRemark = null;
    target.etCLCostAmount = null;
    target.etJPCostAmount = null;
    target.etSPSXFCostAmount = null;
    target.etJNBTCostAmount = null;
    target.etGZSCostAmount = null;
    target.etCCSCostAmount = null;
    target.etJQXCostAmount = null;
    target.etSYXCostAmount = null;
    target.etAJSXFCostAmount = null;
    target.etCLCommissionAmount = null;
    target.etJPCommissionAmount = null;
    target.etBXCommissionAmount = null;
    target.etDBCommissionAmount = null;
    target.etAJCommissionAmount = null;
    target.etQTCommissionAmount = null;
    target.etBXFLIncomeAmount = null;
    target.etQTIncomeAmount = null;
    target.etQTCostAmount = null;
    target.tvTotalGrossProfit = null;
    target.btnSave = null;
    target.btnComplete = null;

    // Listeners are removed through the saved views because target.btnSave and target.btnComplete
    // were already nulled above.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
