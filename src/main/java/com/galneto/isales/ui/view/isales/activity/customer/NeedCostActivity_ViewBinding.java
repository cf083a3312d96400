/*
 * Connects a NeedCostActivity to its layout by looking up each required view by id and casting it
 * into the activity's fields. It also gives the two label views and the save button debounced
 * click listeners that all forward to the activity's single onClick. Those three clickable views
 * are also kept in fields of this class so that unbind can detach their listeners. unbind reverses
 * the constructor by nulling every activity field and listener, and it may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class NeedCostActivity_ViewBinding implements Unbinder {
  private NeedCostActivity target;

  /**
   * Keeps the tvTravelTaxL view so that unbind can remove the listener it was given.
   */
  private View view7f0a0a72;

  /**
   * Keeps the tvCompulsoryInsuranceL view for the same listener cleanup in unbind.
   */
  private View view7f0a0830;

  /**
   * Keeps the btnSave view, which has no field on the activity and is reachable only through this
   * reference.
   */
  private View view7f0a0176;

  /**
   * Binds against the window's decor view, so the content view must already be set and must
   * contain every required id before this runs.
   */
  public NeedCostActivity_ViewBinding(NeedCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeedCostActivity_ViewBinding(final NeedCostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.inputCompanyName, "field 'inputCompanyName'", EditText.class);
    target.inputLicensingFees = Utils.findRequiredViewAsType(source, R.id.inputLicensingFees, "field 'inputLicensingFees'", EditText.class);
    // Fetched as a plain View first because it is both stored in a field and given a listener, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tvTravelTaxL, "field 'tvTravelTaxL' and method 'onClick'");
    target.tvTravelTaxL = Utils.castView(view, R.id.tvTravelTaxL, "field 'tvTravelTaxL'", TextView.class);
    view7f0a0a72 = view;
    // All three listeners call the same onClick, which must tell the views apart by id, and the
    // debouncing base class suppresses rapid repeated clicks.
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
    target.cbCompanyName = Utils.findRequiredViewAsType(source, R.id.cbCompanyName, "field 'cbCompanyName'", CheckBox.class);
    target.cbLicensingFees = Utils.findRequiredViewAsType(source, R.id.cbLicensingFees, "field 'cbLicensingFees'", CheckBox.class);
    target.cbTravelTax = Utils.findRequiredViewAsType(source, R.id.cbTravelTax, "field 'cbTravelTax'", CheckBox.class);
    target.cbCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.cbCompulsoryInsurance, "field 'cbCompulsoryInsurance'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    // The save button is bound only for its click, with no matching field.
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
    NeedCostActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the views.
    view7f0a0a72.setOnClickListener(null);
    view7f0a0a72 = null;
    view7f0a0830.setOnClickListener(null);
    view7f0a0830 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
