/*
 * Binds the loan calculation screen's views into LoanCarActivity's fields and connects its click
 * handlers, then undoes both. The two-argument constructor looks up every view by id inside the
 * given root and fails if a required view is missing or has the wrong type. The one-argument form
 * uses the activity's window decor view as that root. Four views get a DebouncingOnClickListener
 * that forwards to target.onClick, and each is kept in a private field so unbind can detach it.
 * unbind is meant to run once after construction, and a second call throws.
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
import com.galneto.isales.widgets.view.ScrollListView;

public class LoanCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private LoanCarActivity target;

  /**
   * Holds the tvMechanismName view so unbind can remove its click listener. The next three fields
   * do the same for tvTravelTaxL, tvForTheMonthL and btnSave.
   */
  private View view7f0a0923;

  private View view7f0a0a72;

  private View view7f0a08b4;

  private View view7f0a0176;

  public LoanCarActivity_ViewBinding(LoanCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoanCarActivity_ViewBinding(final LoanCarActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // A view that fills a field and also takes a click is found once, with a message naming both
    // the field and the method. It is then cast to the field's type, so a missing view and a wrong
    // type are reported separately.
    view = Utils.findRequiredView(source, R.id.tvMechanismName, "field 'tvMechanismName' and method 'onClick'");
    target.tvMechanismName = Utils.castView(view, R.id.tvMechanismName, "field 'tvMechanismName'", TextView.class);
    view7f0a0923 = view;
    // All four clickable views share the single target.onClick, which has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTravelTaxL, "field 'tvTravelTaxL' and method 'onClick'");
    target.tvTravelTaxL = Utils.castView(view, R.id.tvTravelTaxL, "field 'tvTravelTaxL'", TextView.class);
    view7f0a0a72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputTravelTax = Utils.findRequiredViewAsType(source, R.id.inputTravelTax, "field 'inputTravelTax'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvForTheMonthL, "field 'tvForTheMonthL' and method 'onClick'");
    target.tvForTheMonthL = Utils.castView(view, R.id.tvForTheMonthL, "field 'tvForTheMonthL'", TextView.class);
    view7f0a08b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputForTheMonth = Utils.findRequiredViewAsType(source, R.id.inputForTheMonth, "field 'inputForTheMonth'", TextView.class);
    target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tvTotalInterest, "field 'tvTotalInterest'", TextView.class);
    target.inputCounterFee = Utils.findRequiredViewAsType(source, R.id.inputCounterFee, "field 'inputCounterFee'", EditText.class);
    target.inputOther = Utils.findRequiredViewAsType(source, R.id.inputOther, "field 'inputOther'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvMoreCost = Utils.findRequiredViewAsType(source, R.id.tvMoreCost, "field 'tvMoreCost'", TextView.class);
    target.lvForTheMonth = Utils.findRequiredViewAsType(source, R.id.lvForTheMonth, "field 'lvForTheMonth'", ScrollListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.cbCounterFee = Utils.findRequiredViewAsType(source, R.id.cbCounterFee, "field 'cbCounterFee'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    // btnSave gets only a listener and no field, so the activity reaches it only through onClick.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoanCarActivity target = this.target;
    // target is read into a local and the field is cleared before any other work. A second unbind
    // therefore fails here with a clear message rather than on the first field access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTotalAmount = null;
    target.tvMechanismName = null;
    target.tvTravelTaxL = null;
    target.inputTravelTax = null;
    target.tvCompanyName = null;
    target.tvForTheMonthL = null;
    target.inputForTheMonth = null;
    target.tvTotalInterest = null;
    target.inputCounterFee = null;
    target.inputOther = null;
    target.tvTotal = null;
    target.tvMoreCost = null;
    target.lvForTheMonth = null;
    target.mTvTitle = null;
    target.cbCounterFee = null;
    target.cbOther = null;

    // Each listener is removed and its view reference dropped. The anonymous listeners capture the
    // activity, so neither they nor this binding keep it reachable afterwards.
    view7f0a0923.setOnClickListener(null);
    view7f0a0923 = null;
    view7f0a0a72.setOnClickListener(null);
    view7f0a0a72 = null;
    view7f0a08b4.setOnClickListener(null);
    view7f0a08b4 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
