/*
 * Binds the mortgage selection screen's layout views to the activity's fields and routes clicks
 * from eight of them to the activity's single onClick method, then undoes all of it on unbind. The
 * constructor looks up each view by resource id under a root view, casts it to the field's type
 * and assigns it to the target. Each clickable view is also kept in a field of this class, so
 * unbind can still detach its listener after the target's fields are cleared. Construct once per
 * activity instance and call unbind at most once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class MortgageSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MortgageSelectActivity target;

  /**
   * Kept apart from target.btnSave because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View btnSaveView;

  private View tvNameView;

  private View tvContractDateView;

  private View tvMortgageView;

  private View tvNameTwoView;

  private View tvContractDateTwoView;

  private View tvMortgageTwoView;

  private View btnAddView;

  public MortgageSelectActivity_ViewBinding(MortgageSelectActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MortgageSelectActivity_ViewBinding(final MortgageSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar; the quoted
    // text names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Lookup and cast are split here because the same untyped View is also needed for the listener
    // and for btnSaveView.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // Every clickable view forwards to the same target.onClick, so the activity must tell them
    // apart by v.getId(); the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbName = Utils.findRequiredViewAsType(source, R.id.cbName, "field 'cbName'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPeriods = Utils.findRequiredViewAsType(source, R.id.etPeriods, "field 'etPeriods'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etCounterFee = Utils.findRequiredViewAsType(source, R.id.etCounterFee, "field 'etCounterFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvContractDate, "field 'tvContractDate' and method 'onClick'");
    target.tvContractDate = Utils.castView(view, R.id.tvContractDate, "field 'tvContractDate'", TextView.class);
    tvContractDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMortgage, "field 'tvMortgage' and method 'onClick'");
    target.tvMortgage = Utils.castView(view, R.id.tvMortgage, "field 'tvMortgage'", TextView.class);
    tvMortgageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the second, parallel group of inputs is bound the same way as the first.
    target.cbNameTwo = Utils.findRequiredViewAsType(source, R.id.cbNameTwo, "field 'cbNameTwo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvNameTwo, "field 'tvNameTwo' and method 'onClick'");
    target.tvNameTwo = Utils.castView(view, R.id.tvNameTwo, "field 'tvNameTwo'", TextView.class);
    tvNameTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPeriodsTwo = Utils.findRequiredViewAsType(source, R.id.etPeriodsTwo, "field 'etPeriodsTwo'", EditText.class);
    target.etAmountTwo = Utils.findRequiredViewAsType(source, R.id.etAmountTwo, "field 'etAmountTwo'", EditText.class);
    target.etCounterFeeTwo = Utils.findRequiredViewAsType(source, R.id.etCounterFeeTwo, "field 'etCounterFeeTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvContractDateTwo, "field 'tvContractDateTwo' and method 'onClick'");
    target.tvContractDateTwo = Utils.castView(view, R.id.tvContractDateTwo, "field 'tvContractDateTwo'", TextView.class);
    tvContractDateTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMortgageTwo, "field 'tvMortgageTwo' and method 'onClick'");
    target.tvMortgageTwo = Utils.castView(view, R.id.tvMortgageTwo, "field 'tvMortgageTwo'", TextView.class);
    tvMortgageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llLayout gets no listener, so it needs no kept reference for unbind.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name mTvTitle differs from the id tvTitle; the lookup goes by the id alone.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the fields are still reachable.
    MortgageSelectActivity target = this.target;
    // A second unbind, or one on an instance whose target was null, throws here before anything is
    // changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mToolbar = null;
    target.btnSave = null;
    target.cbName = null;
    target.tvName = null;
    target.etPeriods = null;
    target.etAmount = null;
    target.etCounterFee = null;
    target.tvContractDate = null;
    target.tvMortgage = null;
    target.cbNameTwo = null;
    target.tvNameTwo = null;
    target.etPeriodsTwo = null;
    target.etAmountTwo = null;
    target.etCounterFeeTwo = null;
    target.tvContractDateTwo = null;
    target.tvMortgageTwo = null;
    target.llLayout = null;
    target.btnAdd = null;
    target.mTvTitle = null;

    // Removing each listener matters because the anonymous listeners capture target; a view that
    // outlived the activity would otherwise keep it reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvContractDateView.setOnClickListener(null);
    tvContractDateView = null;
    tvMortgageView.setOnClickListener(null);
    tvMortgageView = null;
    tvNameTwoView.setOnClickListener(null);
    tvNameTwoView = null;
    tvContractDateTwoView.setOnClickListener(null);
    tvContractDateTwoView = null;
    tvMortgageTwoView.setOnClickListener(null);
    tvMortgageTwoView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
