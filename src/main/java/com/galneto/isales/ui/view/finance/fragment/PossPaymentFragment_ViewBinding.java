/*
 * Wires PossPaymentFragment to its layout by finding four views by id and assigning three of them
 * to the fragment's fields. All four forward their clicks to the fragment's single onClick, which
 * switches on the view id. The next-step button gets no field, only a listener, so its view is
 * kept here purely so it can be detached later. unbind reverses all of this and may run only once.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class PossPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PossPaymentFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View ivQRCodeView;
  private View tvDateView;
  private View ivVoucherView;
  private View btnNextStepView;

  public PossPaymentFragment_ViewBinding(final PossPaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing from the layout, so the layout must contain all
    // four ids.
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode' and method 'onClick'");
    target.ivQRCode = Utils.castView(view, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    ivQRCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // requests or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoucher, "field 'ivVoucher' and method 'onClick'");
    target.ivVoucher = Utils.castView(view, R.id.ivVoucher, "field 'ivVoucher'", ImageView.class);
    ivVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PossPaymentFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer references the released layout.
    target.tvNeedPay = null;
    target.ivQRCode = null;
    target.tvDate = null;
    target.ivVoucher = null;

    // Removing each listener drops the anonymous class that holds the fragment, then the view
    // reference itself is released.
    ivQRCodeView.setOnClickListener(null);
    ivQRCodeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivVoucherView.setOnClickListener(null);
    ivVoucherView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
