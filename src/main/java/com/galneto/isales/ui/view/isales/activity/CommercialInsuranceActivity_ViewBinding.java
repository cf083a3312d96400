/*
 * Wires the commercial insurance form's views into the activity: for each coverage a label, an
 * amount field and a check box, plus a total, a title, a toolbar and a save button. Four labels
 * and the save button send clicks to the activity's shared onClick through debounced listeners,
 * and every other view is only assigned to a field. All lookups happen in the two-argument
 * constructor, so an id missing from the layout or a view of the wrong type fails at construction.
 * unbind clears the fields and listeners once and throws if it is called again.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CommercialInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes a second unbind throw instead of touching released
   * views.
   */
  private CommercialInsuranceActivity target;

  /**
   * These are held only so unbind can remove listeners; btnSaveView is the only reference to the
   * save button, which has no field on the activity.
   */
  private View tvTravelTaxLView;
  private View tvBrokenGlassLView;
  private View tvLiabilityInsuranceLView;
  private View tvCarBodyScratchLView;
  private View btnSaveView;

  @UiThread
  public CommercialInsuranceActivity_ViewBinding(CommercialInsuranceActivity target) {
    // The window's decor view is the search root, so this constructor must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialInsuranceActivity_ViewBinding(final CommercialInsuranceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The label needs both a typed field and a listener, so it is found once as a plain View, cast
    // separately, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvTravelTaxL, "field 'tvTravelTaxL' and method 'onClick'");
    target.tvTravelTaxL = Utils.castView(view, R.id.tvTravelTaxL, "field 'tvTravelTaxL'", TextView.class);
    tvTravelTaxLView = view;
    // A debounced listener drops any debounced click that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Amount inputs carry no listener, so they are only looked up and checked to be EditText.
    target.inputTravelTax = Utils.findRequiredViewAsType(source, R.id.inputTravelTax, "field 'inputTravelTax'", EditText.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.inputCompanyName, "field 'inputCompanyName'", EditText.class);
    target.inputTheftInsurance = Utils.findRequiredViewAsType(source, R.id.inputTheftInsurance, "field 'inputTheftInsurance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBrokenGlassL, "field 'tvBrokenGlassL' and method 'onClick'");
    target.tvBrokenGlassL = Utils.castView(view, R.id.tvBrokenGlassL, "field 'tvBrokenGlassL'", TextView.class);
    tvBrokenGlassLView = view;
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
    tvLiabilityInsuranceLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputLiabilityInsurance = Utils.findRequiredViewAsType(source, R.id.inputLiabilityInsurance, "field 'inputLiabilityInsurance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCarBodyScratchL, "field 'tvCarBodyScratchL' and method 'onClick'");
    target.tvCarBodyScratchL = Utils.castView(view, R.id.tvCarBodyScratchL, "field 'tvCarBodyScratchL'", TextView.class);
    tvCarBodyScratchLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCarBodyScratch = Utils.findRequiredViewAsType(source, R.id.inputCarBodyScratch, "field 'inputCarBodyScratch'", EditText.class);
    target.inputOther = Utils.findRequiredViewAsType(source, R.id.inputOther, "field 'inputOther'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // Each coverage gets its check box here, apart from its label and input, and nothing in this
    // class links a box to its amount field.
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
    // The field name mTvTitle differs from the layout id tvTitle, and the id alone decides which
    // view is found.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Bound only for its click, yet a missing btnSave id still fails here even though no field
    // stores the view.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and cleared before the fields are released, so this object
    // refuses any further unbind.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on; activity
    // code that reads these fields after unbind sees null.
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

    // Each anonymous listener captures the activity, so left attached they would keep it reachable
    // through the views.
    tvTravelTaxLView.setOnClickListener(null);
    tvTravelTaxLView = null;
    tvBrokenGlassLView.setOnClickListener(null);
    tvBrokenGlassLView = null;
    tvLiabilityInsuranceLView.setOnClickListener(null);
    tvLiabilityInsuranceLView = null;
    tvCarBodyScratchLView.setOnClickListener(null);
    tvCarBodyScratchLView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
