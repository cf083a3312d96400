/*
 * Connects a CalculatorLoanCarActivity's views to its fields, and routes clicks on the three
 * selector labels and btnSave to its onClick. Binding happens in the constructor against a root
 * view, and unbind clears the fields and detaches the four stored listeners. The activity's layout
 * must contain every listed id, because all lookups are required.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ScrollListView;

public class CalculatorLoanCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means this binding was already released.
   */
  private CalculatorLoanCarActivity target;

  /**
   * Like the next three View fields, this keeps a clicked view for unbind only.
   */
  private View view7f0a0923;

  private View view7f0a08b3;

  private View view7f0a087f;

  private View view7f0a0176;

  /**
   * Uses the decor view as the root, so the content view has to be set before this call.
   */
  public CalculatorLoanCarActivity_ViewBinding(CalculatorLoanCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is absent, or any view of the wrong class, makes this throw IllegalStateException
   * with the field's description; fields set earlier stay set.
   */
  public CalculatorLoanCarActivity_ViewBinding(final CalculatorLoanCarActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // tvMechanismName, tvForTheMonth and tvDownPaymentRatio each get a field and a listener from a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.tvMechanismName, "field 'tvMechanismName' and method 'onClick'");
    target.tvMechanismName = Utils.castView(view, R.id.tvMechanismName, "field 'tvMechanismName'", TextView.class);
    view7f0a0923 = view;
    // The debouncing listener ignores a rapid second tap before delegating to target.onClick with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForTheMonth, "field 'tvForTheMonth' and method 'onClick'");
    target.tvForTheMonth = Utils.castView(view, R.id.tvForTheMonth, "field 'tvForTheMonth'", TextView.class);
    view7f0a08b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownPaymentRatio, "field 'tvDownPaymentRatio' and method 'onClick'");
    target.tvDownPaymentRatio = Utils.castView(view, R.id.tvDownPaymentRatio, "field 'tvDownPaymentRatio'", TextView.class);
    view7f0a087f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDownPayment = Utils.findRequiredViewAsType(source, R.id.etDownPayment, "field 'etDownPayment'", EditText.class);
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
    target.etCounterFee = Utils.findRequiredViewAsType(source, R.id.etCounterFee, "field 'etCounterFee'", EditText.class);
    target.tvMonthly = Utils.findRequiredViewAsType(source, R.id.tvMonthly, "field 'tvMonthly'", TextView.class);
    // The expected class is the app's ScrollListView, so a plain ListView at this id would fail
    // the type check.
    target.lvForTheMonth = Utils.findRequiredViewAsType(source, R.id.lvForTheMonth, "field 'lvForTheMonth'", ScrollListView.class);
    target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tvTotalInterest, "field 'tvTotalInterest'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.layoutWYXS = Utils.findRequiredViewAsType(source, R.id.layoutWYXS, "field 'layoutWYXS'", LinearLayout.class);
    // The field's type is View, so no cast or type check is applied here.
    target.vLineWYXS = Utils.findRequiredView(source, R.id.vLineWYXS, "field 'vLineWYXS'");
    target.tvYGGS = Utils.findRequiredViewAsType(source, R.id.tvYGGS, "field 'tvYGGS'", TextView.class);
    target.tvLXGS = Utils.findRequiredViewAsType(source, R.id.tvLXGS, "field 'tvLXGS'", TextView.class);
    target.etWYXS = Utils.findRequiredViewAsType(source, R.id.etWYXS, "field 'etWYXS'", EditText.class);
    target.tvFormula = Utils.findRequiredViewAsType(source, R.id.tvFormula, "field 'tvFormula'", TextView.class);
    // Only the listener is bound for btnSave; the activity has no field for it.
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
    // Reading into a local and nulling the field first makes any later unbind call throw "Bindings
    // already cleared."
    CalculatorLoanCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, code in the activity that touches these fields sees null.
    target.mToolbar = null;
    target.tvTotalAmount = null;
    target.tvMechanismName = null;
    target.tvForTheMonth = null;
    target.tvDownPaymentRatio = null;
    target.etDownPayment = null;
    target.etLoanAmount = null;
    target.etCounterFee = null;
    target.tvMonthly = null;
    target.lvForTheMonth = null;
    target.tvTotalInterest = null;
    target.tvTotal = null;
    target.layoutWYXS = null;
    target.vLineWYXS = null;
    target.tvYGGS = null;
    target.tvLXGS = null;
    target.etWYXS = null;
    target.tvFormula = null;

    // The listeners keep a reference to the activity, so each one is removed before its view
    // reference is dropped.
    view7f0a0923.setOnClickListener(null);
    view7f0a0923 = null;
    view7f0a08b3.setOnClickListener(null);
    view7f0a08b3 = null;
    view7f0a087f.setOnClickListener(null);
    view7f0a087f = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
