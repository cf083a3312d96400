/*
 * Binds the views of a CalculatorIlnsuranceActivity layout to that activity's fields and sends
 * clicks from four labels and btnSave to its onClick. The constructor looks up each id under a
 * root view and assigns it, and it attaches a debouncing listener where a method is bound. unbind
 * later reverses both steps. Create the binding only after the activity's content view is in
 * place, and call unbind at most once.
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

public class CalculatorIlnsuranceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CalculatorIlnsuranceActivity target;

  /**
   * Each View field like this one keeps a view that got a click listener in the constructor, so
   * that unbind can remove the listener later.
   */
  private View view7f0a0a72;

  private View view7f0a07f2;

  private View view7f0a090d;

  private View view7f0a07ff;

  private View view7f0a0176;

  /**
   * Searches the whole window's decor view, so the layout must already be attached; otherwise the
   * first required lookup throws.
   */
  public CalculatorIlnsuranceActivity_ViewBinding(CalculatorIlnsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in source order; a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, and fields assigned before the failure stay set.
   */
  public CalculatorIlnsuranceActivity_ViewBinding(final CalculatorIlnsuranceActivity target,
      View source) {
    this.target = target;

    // One local is reused so that each clickable view is found once and then serves both as the
    // field and as the listener owner.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvTravelTaxL, "field 'tvTravelTaxL' and method 'onClick'");
    target.tvTravelTaxL = Utils.castView(view, R.id.tvTravelTaxL, "field 'tvTravelTaxL'", TextView.class);
    view7f0a0a72 = view;
    // DebouncingOnClickListener drops a click that arrives soon after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The labels and btnSave all go to the same target.onClick, which gets the clicked view as
        // its argument.
        target.onClick(p0);
      }
    });
    target.inputTravelTax = Utils.findRequiredViewAsType(source, R.id.inputTravelTax, "field 'inputTravelTax'", EditText.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.inputCompanyName, "field 'inputCompanyName'", EditText.class);
    target.inputTheftInsurance = Utils.findRequiredViewAsType(source, R.id.inputTheftInsurance, "field 'inputTheftInsurance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBrokenGlassL, "field 'tvBrokenGlassL' and method 'onClick'");
    target.tvBrokenGlassL = Utils.castView(view, R.id.tvBrokenGlassL, "field 'tvBrokenGlassL'", TextView.class);
    view7f0a07f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputBrokenGlass = Utils.findRequiredViewAsType(source, R.id.inputBrokenGlass, "field 'inputBrokenGlass'", EditText.class);
    target.inputSpontaneousLoss = Utils.findRequiredViewAsType(source, R.id.inputSpontaneousLoss, "field 'inputSpontaneousLoss'", EditText.class);
    target.inputNonDeductibleSpecial = Utils.findRequiredViewAsType(source, R.id.inputNonDeductibleSpecial, "field 'inputNonDeductibleSpecial'", EditText.class);
    target.inputNoLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.inputNoLiabilityInsurance, "field 'inputNoLiabilityInsurance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLiabilityInsuranceL, "field 'tvLiabilityInsuranceL' and method 'onClick'");
    target.tvLiabilityInsuranceL = Utils.castView(view, R.id.tvLiabilityInsuranceL, "field 'tvLiabilityInsuranceL'", TextView.class);
    view7f0a090d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.inputLiabilityInsurance, "field 'inputLiabilityInsurance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCarBodyScratchL, "field 'tvCarBodyScratchL' and method 'onClick'");
    target.tvCarBodyScratchL = Utils.castView(view, R.id.tvCarBodyScratchL, "field 'tvCarBodyScratchL'", TextView.class);
    view7f0a07ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCarBodyScratch = Utils.findRequiredViewAsType(source, R.id.inputCarBodyScratch, "field 'inputCarBodyScratch'", EditText.class);
    target.inputOther = Utils.findRequiredViewAsType(source, R.id.inputOther, "field 'inputOther'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // The check boxes are only assigned to fields; no listener is attached to them here.
    target.cbTravelTax = Utils.findRequiredViewAsType(source, R.id.cbTravelTax, "field 'cbTravelTax'", CheckBox.class);
    target.cbCompanyName = Utils.findRequiredViewAsType(source, R.id.cbCompanyName, "field 'cbCompanyName'", CheckBox.class);
    target.cbTheftInsurance = Utils.findRequiredViewAsType(source, R.id.cbTheftInsurance, "field 'cbTheftInsurance'", CheckBox.class);
    target.cbBrokenGlass = Utils.findRequiredViewAsType(source, R.id.cbBrokenGlass, "field 'cbBrokenGlass'", CheckBox.class);
    target.cbSpontaneousLoss = Utils.findRequiredViewAsType(source, R.id.cbSpontaneousLoss, "field 'cbSpontaneousLoss'", CheckBox.class);
    target.cbNonDeductibleSpecial = Utils.findRequiredViewAsType(source, R.id.cbNonDeductibleSpecial, "field 'cbNonDeductibleSpecial'", CheckBox.class);
    target.cbNoLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.cbNoLiabilityInsurance, "field 'cbNoLiabilityInsurance'", CheckBox.class);
    target.cbLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.cbLiabilityInsurance, "field 'cbLiabilityInsurance'", CheckBox.class);
    target.cbCarBodyScratch = Utils.findRequiredViewAsType(source, R.id.cbCarBodyScratch, "field 'cbCarBodyScratch'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    // The field is mTvTitle, but the lookup uses R.id.tvTitle; the description string names the
    // field, so errors mention mTvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // btnSave has no field on the activity; its description names only the method, and it is
    // looked up just to attach the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    // This reference exists only so that unbind can detach the save listener.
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
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated call throws instead of running again.
    CalculatorIlnsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views; those fields are
    // null afterwards.
    target.toolbar = null;
    target.tvTravelTaxL = null;
    target.inputTravelTax = null;
    target.inputCompanyName = null;
    target.inputTheftInsurance = null;
    target.tvBrokenGlassL = null;
    target.inputBrokenGlass = null;
    target.inputSpontaneousLoss = null;
    target.inputNonDeductibleSpecial = null;
    target.inputNoLiabilityInsurance = null;
    target.tvLiabilityInsuranceL = null;
    target.inputLiabilityInsurance = null;
    target.tvCarBodyScratchL = null;
    target.inputCarBodyScratch = null;
    target.inputOther = null;
    target.tvTotal = null;
    target.cbTravelTax = null;
    target.cbCompanyName = null;
    target.cbTheftInsurance = null;
    target.cbBrokenGlass = null;
    target.cbSpontaneousLoss = null;
    target.cbNonDeductibleSpecial = null;
    target.cbNoLiabilityInsurance = null;
    target.cbLiabilityInsurance = null;
    target.cbCarBodyScratch = null;
    target.cbOther = null;
    target.mTvTitle = null;

    // Each anonymous listener holds the final target, so removing it stops clicks from calling
    // onClick on an activity whose view fields are now null.
    view7f0a0a72.setOnClickListener(null);
    view7f0a0a72 = null;
    view7f0a07f2.setOnClickListener(null);
    view7f0a07f2 = null;
    view7f0a090d.setOnClickListener(null);
    view7f0a090d = null;
    view7f0a07ff.setOnClickListener(null);
    view7f0a07ff = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
