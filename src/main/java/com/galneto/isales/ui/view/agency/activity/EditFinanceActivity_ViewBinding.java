/*
 * Binds the activity's views by resource id to its fields and attaches click listeners on five of
 * them that forward to the activity's onClick. The constructor does all the lookups at once and
 * keeps the clickable views, so unbind can later detach their listeners and clear every field.
 * unbind may run only once per binding.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class EditFinanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditFinanceActivity target;

  /**
   * Kept separately from the target's fields so unbind can still reach these views after it has
   * nulled the target.
   */
  private View tvNameView;
  private View tvContractDateView;
  private View tvMortgageView;
  private View btnCancelView;
  private View btnSaveView;

  public EditFinanceActivity_ViewBinding(EditFinanceActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditFinanceActivity_ViewBinding(final EditFinanceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing or the view
    // is of the wrong type.
    target.cbName = Utils.findRequiredViewAsType(source, R.id.cbName, "field 'cbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener passes the view to onClick, which switches on its id to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPeriods = Utils.findRequiredViewAsType(source, R.id.etPeriods, "field 'etPeriods'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvContractDate, "field 'tvContractDate' and method 'onClick'");
    target.tvContractDate = Utils.castView(view, R.id.tvContractDate, "field 'tvContractDate'", TextView.class);
    tvContractDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMortgage, "field 'tvMortgage' and method 'onClick'");
    target.tvMortgage = Utils.castView(view, R.id.tvMortgage, "field 'tvMortgage'", TextView.class);
    tvMortgageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
  }

  @Override
  public void unbind() {
    EditFinanceActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
    target.tvName = null;
    target.etPeriods = null;
    target.etAmount = null;
    target.tvContractDate = null;
    target.tvMortgage = null;
    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mBtnSave = null;
    target.mToolbar = null;

    // Removing the listeners stops the views from keeping the binding, and through it the
    // activity, reachable.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvContractDateView.setOnClickListener(null);
    tvContractDateView = null;
    tvMortgageView.setOnClickListener(null);
    tvMortgageView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
