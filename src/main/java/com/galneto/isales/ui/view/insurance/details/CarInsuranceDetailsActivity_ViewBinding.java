/*
 * Connects CarInsuranceDetailsActivity to its layout by looking up every view it needs by resource
 * id, storing each in a field of the activity and, for the buttons and clickable texts, installing
 * a click listener that forwards to the activity's single onClick method. All lookups happen in
 * the constructor, so the activity's content view must already be set when a binding is created.
 * The binding keeps the activity and every view that carries a listener. unbind reverses the
 * constructor: it nulls the activity's view fields, removes the listeners and drops its own
 * references, and may run only once per binding.
 */
package com.galneto.isales.ui.view.insurance.details;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ScrollListView;

/**
 * Implements Butter Knife's Unbinder so the owner can keep the result of binding and release the
 * views later through unbind; each instance serves the single activity passed to its constructor.
 */
public class CarInsuranceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and cleared in unbind, where a
   * null value marks the binding as already released.
   */
  private CarInsuranceDetailsActivity target;

  /**
   * Each of these view fields keeps one clicked view so unbind can remove its listener; views that
   * only fill a field of the activity are not kept here, because nulling that field is all unbind
   * has to do for them.
   */
  private View view7f0a00cd;

  private View view7f0a0154;

  private View view7f0a015d;

  private View view7f0a00f3;

  private View view7f0a00f5;

  private View view7f0a00f2;

  private View view7f0a0150;

  private View view7f0a0117;

  private View view7f0a00bb;

  private View view7f0a00bc;

  private View view7f0a01b3;

  private View view7f0a01a2;

  private View view7f0a00aa;

  private View view7f0a010d;

  private View view7f0a0151;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity
   * hierarchy, toolbar included; calling this before the activity's content view is set makes the
   * first required lookup fail.
   */
  public CarInsuranceDetailsActivity_ViewBinding(CarInsuranceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search separately from the target, so the same lookups work against any view
   * tree that contains these ids. Lookups run in the order listed, and the first missing id or
   * wrong view type throws, leaving the later fields unassigned and no binding returned.
   */
  public CarInsuranceDetailsActivity_ViewBinding(final CarInsuranceDetailsActivity target,
      View source) {
    this.target = target;

    // Shared holder for the clickable view being wired; reused for each button so the same view
    // reaches the activity field, the kept reference and the listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException whose message includes the
    // description string when the id is absent or the view is of another class, so a field is
    // never left null here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.llPolicy, "field 'llPolicy'", LinearLayout.class);
    target.llPremium = Utils.findRequiredViewAsType(source, R.id.llPremium, "field 'llPremium'", LinearLayout.class);
    // Clickable views are looked up untyped first and then cast for the field; the description
    // names both the field and the method, so an error for a missing id reports every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.btnConfirmSubmit, "field 'btnConfirmSubmit' and method 'onClick'");
    target.btnConfirmSubmit = Utils.castView(view, R.id.btnConfirmSubmit, "field 'btnConfirmSubmit'", Button.class);
    view7f0a00cd = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a quick double tap on submit calls onClick only once. Every
    // listener here hands the clicked view to the same onClick, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNeedPay = Utils.findRequiredViewAsType(source, R.id.llNeedPay, "field 'llNeedPay'", LinearLayout.class);
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.llHandle, "field 'llHandle'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnPolicy, "field 'btnPolicy' and method 'onClick'");
    target.btnPolicy = Utils.castView(view, R.id.btnPolicy, "field 'btnPolicy'", TextView.class);
    view7f0a0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text-styled actions such as this one are cast to TextView, while the submit, payment, bill
    // and withdraw buttons are cast to Button; each field type in the activity must match the
    // class given here or the cast throws.
    view = Utils.findRequiredView(source, R.id.btnQuotation, "field 'btnQuotation' and method 'onClick'");
    target.btnQuotation = Utils.castView(view, R.id.btnQuotation, "field 'btnQuotation'", TextView.class);
    view7f0a015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditCarOwner, "field 'btnEditCarOwner' and method 'onClick'");
    target.btnEditCarOwner = Utils.castView(view, R.id.btnEditCarOwner, "field 'btnEditCarOwner'", TextView.class);
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditInsurance, "field 'btnEditInsurance' and method 'onClick'");
    target.btnEditInsurance = Utils.castView(view, R.id.btnEditInsurance, "field 'btnEditInsurance'", TextView.class);
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditAddress, "field 'btnEditAddress' and method 'onClick'");
    target.btnEditAddress = Utils.castView(view, R.id.btnEditAddress, "field 'btnEditAddress'", TextView.class);
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleDate = Utils.findRequiredViewAsType(source, R.id.tvSaleDate, "field 'tvSaleDate'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvSaleNumber, "field 'tvSaleNumber'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.tvInsuranceNumber, "field 'tvInsuranceNumber'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvTotalPremium = Utils.findRequiredViewAsType(source, R.id.tvTotalPremium, "field 'tvTotalPremium'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tvLicensePlate, "field 'tvLicensePlate'", TextView.class);
    target.tvChassisNumber = Utils.findRequiredViewAsType(source, R.id.tvChassisNumber, "field 'tvChassisNumber'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tvInsuranceCompany, "field 'tvInsuranceCompany'", TextView.class);
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tvInvoiceAmount, "field 'tvInvoiceAmount'", TextView.class);
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lvInsurance, "field 'lvInsurance'", ScrollListView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressee = Utils.findRequiredViewAsType(source, R.id.tvAddressee, "field 'tvAddressee'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.lvRecordList = Utils.findRequiredViewAsType(source, R.id.lvRecordList, "field 'lvRecordList'", ScrollListView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
    // vLine is kept as a plain View, so no cast is made and any view type at this id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.btnPayment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btnPayment, "field 'btnPayment'", Button.class);
    view7f0a0150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.layoutCustomer, "field 'layoutCustomer'", LinearLayout.class);
    target.layoutPolicy = Utils.findRequiredViewAsType(source, R.id.layoutPolicy, "field 'layoutPolicy'", LinearLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.layoutWithdraw = Utils.findRequiredViewAsType(source, R.id.layoutWithdraw, "field 'layoutWithdraw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnInvalid, "field 'btnInvalid' and method 'onClick'");
    target.btnInvalid = Utils.castView(view, R.id.btnInvalid, "field 'btnInvalid'", TextView.class);
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBill = Utils.findRequiredViewAsType(source, R.id.layoutBill, "field 'layoutBill'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBillOne, "field 'btnBillOne' and method 'onClick'");
    target.btnBillOne = Utils.castView(view, R.id.btnBillOne, "field 'btnBillOne'", Button.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBillTwo, "field 'btnBillTwo' and method 'onClick'");
    target.btnBillTwo = Utils.castView(view, R.id.btnBillTwo, "field 'btnBillTwo'", Button.class);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btnWithdraw, "field 'btnWithdraw'", Button.class);
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPolicyLine = Utils.findRequiredViewAsType(source, R.id.layoutPolicyLine, "field 'layoutPolicyLine'", LinearLayout.class);
    target.layoutAddressLine = Utils.findRequiredViewAsType(source, R.id.layoutAddressLine, "field 'layoutAddressLine'", LinearLayout.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
    // The field is mGridView while the layout id is gridView; renaming either side must keep this
    // pairing intact.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnVehiclenfo, "field 'btnVehiclenfo' and method 'onClick'");
    target.btnVehiclenfo = Utils.castView(view, R.id.btnVehiclenfo, "field 'btnVehiclenfo'", TextView.class);
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVehiclenfo = Utils.findRequiredViewAsType(source, R.id.tvVehiclenfo, "field 'tvVehiclenfo'", TextView.class);
    target.llPaymentApplication = Utils.findRequiredViewAsType(source, R.id.llPaymentApplication, "field 'llPaymentApplication'", LinearLayout.class);
    // These last three views have no field in the activity and are looked up only to attach the
    // onClick listener, so the description mentions the method alone; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.btnAgainSubmit, "method 'onClick'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoPay, "method 'onClick'");
    view7f0a010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPaymentApplication, "method 'onClick'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the references that would let the views and their listeners outlive the activity;
   * call it once per binding.
   */
  @Override
  public void unbind() {
    CarInsuranceDetailsActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    // After this, code that touches these fields of the activity sees null instead of a view from
    // the released layout.
    target.mToolbar = null;
    target.tvState = null;
    target.tvPayHint = null;
    target.llPolicy = null;
    target.llPremium = null;
    target.btnConfirmSubmit = null;
    target.llNeedPay = null;
    target.llHandle = null;
    target.scrollView = null;
    target.btnPolicy = null;
    target.btnQuotation = null;
    target.btnEditCarOwner = null;
    target.btnEditInsurance = null;
    target.btnEditAddress = null;
    target.tvSaleDate = null;
    target.tvSaleName = null;
    target.tvSaleNumber = null;
    target.tvModel = null;
    target.tvInsuranceNumber = null;
    target.tvStartDate = null;
    target.tvTotalPremium = null;
    target.tvOwnerName = null;
    target.tvLicensePlate = null;
    target.tvChassisNumber = null;
    target.tvInsuranceCompany = null;
    target.tvInvoiceAmount = null;
    target.lvInsurance = null;
    target.tvRemark = null;
    target.tvAddress = null;
    target.tvAddressee = null;
    target.tvTel = null;
    target.lvRecordList = null;
    target.tvNeedPay = null;
    target.vLine = null;
    target.btnPayment = null;
    target.layoutCustomer = null;
    target.layoutPolicy = null;
    target.layoutAddress = null;
    target.layoutWithdraw = null;
    target.btnInvalid = null;
    target.layoutBill = null;
    target.btnBillOne = null;
    target.btnBillTwo = null;
    target.btnWithdraw = null;
    target.layoutPolicyLine = null;
    target.layoutAddressLine = null;
    target.layoutOrder = null;
    target.mGridView = null;
    target.btnVehiclenfo = null;
    target.tvVehiclenfo = null;
    target.llPaymentApplication = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped; otherwise a view still held elsewhere would keep the released activity reachable.
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a0154.setOnClickListener(null);
    view7f0a0154 = null;
    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a0150.setOnClickListener(null);
    view7f0a0150 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a010d.setOnClickListener(null);
    view7f0a010d = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
