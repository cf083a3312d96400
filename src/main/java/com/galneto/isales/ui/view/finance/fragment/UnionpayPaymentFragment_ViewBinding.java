/*
 * Connects an UnionpayPaymentFragment to its layout. The constructor fills the fragment's seven
 * view fields from source and routes clicks on tvDate and btnNextStep through debouncing listeners
 * to the fragment's onClick(View). Those two views are also kept here so unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class UnionpayPaymentFragment_ViewBinding implements Unbinder {
  private UnionpayPaymentFragment target;

  private View tvDateView;

  private View btnNextStepView;

  /**
   * Any id absent from source makes its lookup throw, with the description string naming the field
   * or method.
   */
  public UnionpayPaymentFragment_ViewBinding(final UnionpayPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.etBankNumber, "field 'etBankNumber'", ClearEditText.class);
    target.gvBankList = Utils.findRequiredViewAsType(source, R.id.gvBankList, "field 'gvBankList'", GridView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.llHandle, "field 'llHandle'", LinearLayout.class);
    // btnNextStep has no field in the fragment; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionpayPaymentFragment target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayHint = null;
    target.tvNeedPay = null;
    target.tvDate = null;
    target.etBankNumber = null;
    target.gvBankList = null;
    target.llContent = null;
    target.llHandle = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
