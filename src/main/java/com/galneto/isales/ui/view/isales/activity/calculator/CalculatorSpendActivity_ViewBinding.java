/*
 * Fills a CalculatorSpendActivity's view fields from its layout and sends clicks from two labels
 * and btnSave to its onClick. The constructor does every lookup and attaches the listeners. unbind
 * nulls the fields and removes those listeners, and it can be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CalculatorSpendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind to mark the binding as released.
   */
  private CalculatorSpendActivity target;

  /**
   * This field and the two below it exist so that unbind can reach the views that got listeners.
   */
  private View view7f0a0a72;

  private View view7f0a0830;

  private View view7f0a0176;

  /**
   * Looks up ids across the window's decor view; call it after the activity's content view is set.
   */
  public CalculatorSpendActivity_ViewBinding(CalculatorSpendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required id must be present with the stated class, or an IllegalStateException naming the
   * field stops binding partway through.
   */
  public CalculatorSpendActivity_ViewBinding(final CalculatorSpendActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.inputCompanyName, "field 'inputCompanyName'", EditText.class);
    target.inputLicensingFees = Utils.findRequiredViewAsType(source, R.id.inputLicensingFees, "field 'inputLicensingFees'", EditText.class);
    // The view is found once and then both cast into tvTravelTaxL and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvTravelTaxL, "field 'tvTravelTaxL' and method 'onClick'");
    target.tvTravelTaxL = Utils.castView(view, R.id.tvTravelTaxL, "field 'tvTravelTaxL'", TextView.class);
    view7f0a0a72 = view;
    // Repeated taps in quick succession are debounced, so target.onClick receives one click with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputTravelTax = Utils.findRequiredViewAsType(source, R.id.inputTravelTax, "field 'inputTravelTax'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCompulsoryInsuranceL, "field 'tvCompulsoryInsuranceL' and method 'onClick'");
    target.tvCompulsoryInsuranceL = Utils.castView(view, R.id.tvCompulsoryInsuranceL, "field 'tvCompulsoryInsuranceL'", TextView.class);
    view7f0a0830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.inputCompulsoryInsurance, "field 'inputCompulsoryInsurance'", EditText.class);
    target.inputOther = Utils.findRequiredViewAsType(source, R.id.inputOther, "field 'inputOther'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // The check boxes are bound without listeners.
    target.cbCompanyName = Utils.findRequiredViewAsType(source, R.id.cbCompanyName, "field 'cbCompanyName'", CheckBox.class);
    target.cbLicensingFees = Utils.findRequiredViewAsType(source, R.id.cbLicensingFees, "field 'cbLicensingFees'", CheckBox.class);
    target.cbTravelTax = Utils.findRequiredViewAsType(source, R.id.cbTravelTax, "field 'cbTravelTax'", CheckBox.class);
    target.cbCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.cbCompulsoryInsurance, "field 'cbCompulsoryInsurance'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    // mTvTitle is bound from R.id.tvTitle; the names differ, but the description string uses the
    // field name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // btnSave gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    CalculatorSpendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputCompanyName = null;
    target.inputLicensingFees = null;
    target.tvTravelTaxL = null;
    target.inputTravelTax = null;
    target.tvCompulsoryInsuranceL = null;
    target.inputCompulsoryInsurance = null;
    target.inputOther = null;
    target.tvTotal = null;
    target.cbCompanyName = null;
    target.cbLicensingFees = null;
    target.cbTravelTax = null;
    target.cbCompulsoryInsurance = null;
    target.cbOther = null;
    target.mTvTitle = null;

    // Removing the listeners keeps clicks from reaching onClick after the fields have been
    // cleared.
    view7f0a0a72.setOnClickListener(null);
    view7f0a0a72 = null;
    view7f0a0830.setOnClickListener(null);
    view7f0a0830 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
