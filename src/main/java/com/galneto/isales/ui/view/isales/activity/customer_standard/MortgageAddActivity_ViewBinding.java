/*
 * Connects a MortgageAddActivity to the views of its layout. The constructor looks up each
 * required view under the given root, casts it and stores it in an activity field. Seven of those
 * views also get a debouncing click listener that forwards to the activity's single OnClick
 * method. Each clickable view is kept in its own field here so that unbind can later detach its
 * listener. unbind may run only once after construction; it clears every activity field and
 * listener and drops the activity reference.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class MortgageAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MortgageAddActivity target;

  /**
   * Holds the cancel button only so unbind can remove its click listener; the six view fields
   * below follow the same pattern for the other clickable views.
   */
  private View view7f0a00c0;

  private View view7f0a0176;

  private View view7f0a0944;

  private View view7f0a0939;

  private View view7f0a0937;

  private View view7f0a09a5;

  private View view7f0a0915;

  /**
   * Binds against the activity's whole window decor view, so the content view must already be set;
   * a required lookup that finds no view throws.
   */
  public MortgageAddActivity_ViewBinding(MortgageAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MortgageAddActivity_ViewBinding(final MortgageAddActivity target, View source) {
    this.target = target;

    // This one local is reused for every clickable view: it is looked up untyped, cast into the
    // activity field, saved for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'OnClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    view7f0a00c0 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession. All
    // seven listeners call the same OnClick, so that method must tell the views apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that need no listener are looked up and cast in a single call, and nothing extra is
    // kept for unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'OnClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tvChargeTitle, "field 'mTvChargeTitle'", TextView.class);
    target.mEtCharge = Utils.findRequiredViewAsType(source, R.id.etCharge, "field 'mEtCharge'", EditText.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'mTvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'mTvName' and method 'OnClick'");
    target.mTvName = Utils.castView(view, R.id.tvName, "field 'mTvName'", TextView.class);
    view7f0a0944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tvPeriodTitle, "field 'mTvPeriodTitle'", TextView.class);
    target.mEtPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'mEtPeriod'", EditText.class);
    target.mTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvAmountTitle, "field 'mTvAmountTitle'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'mEtAmount'", EditText.class);
    target.mTvMortgageDateTitle = Utils.findRequiredViewAsType(source, R.id.tvMortgageDateTitle, "field 'mTvMortgageDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMortgageDate, "field 'mTvMortgageDate' and method 'OnClick'");
    target.mTvMortgageDate = Utils.castView(view, R.id.tvMortgageDate, "field 'mTvMortgageDate'", TextView.class);
    view7f0a0939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvMortgageTitle = Utils.findRequiredViewAsType(source, R.id.tvMortgageTitle, "field 'mTvMortgageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMortgage, "field 'mTvMortgage' and method 'OnClick'");
    target.mTvMortgage = Utils.castView(view, R.id.tvMortgage, "field 'mTvMortgage'", TextView.class);
    view7f0a0937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The description strings in these calls appear only in the exception message when a view is
    // missing or has the wrong type.
    target.mtvChargeSign = Utils.findRequiredViewAsType(source, R.id.tvChargeSign, "field 'mtvChargeSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProportion, "field 'tvProportion' and method 'OnClick'");
    target.tvProportion = Utils.castView(view, R.id.tvProportion, "field 'tvProportion'", TextView.class);
    view7f0a09a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoans, "field 'tvLoans' and method 'OnClick'");
    target.tvLoans = Utils.castView(view, R.id.tvLoans, "field 'tvLoans'", TextView.class);
    view7f0a0915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This last binding has no listener, so unbind only nulls it.
    target.etInterest = Utils.findRequiredViewAsType(source, R.id.etInterest, "field 'etInterest'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first means a second unbind throws
    // IllegalStateException instead of running again.
    MortgageAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvChargeTitle = null;
    target.mEtCharge = null;
    target.mTvNameTitle = null;
    target.mTvName = null;
    target.mTvPeriodTitle = null;
    target.mEtPeriod = null;
    target.mTvAmountTitle = null;
    target.mEtAmount = null;
    target.mTvMortgageDateTitle = null;
    target.mTvMortgageDate = null;
    target.mTvMortgageTitle = null;
    target.mTvMortgage = null;
    target.mtvChargeSign = null;
    target.tvProportion = null;
    target.tvLoans = null;
    target.etInterest = null;

    // Each listener is removed before its saved view is dropped. The anonymous listeners capture
    // the activity, so a listener left attached would keep the activity reachable from the view.
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0944.setOnClickListener(null);
    view7f0a0944 = null;
    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
    view7f0a0937.setOnClickListener(null);
    view7f0a0937 = null;
    view7f0a09a5.setOnClickListener(null);
    view7f0a09a5 = null;
    view7f0a0915.setOnClickListener(null);
    view7f0a0915 = null;
  }
}
