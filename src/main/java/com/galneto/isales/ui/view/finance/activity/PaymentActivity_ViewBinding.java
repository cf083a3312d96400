/*
 * Looks up each of PaymentActivity's views in a root view, stores them in the activity's fields,
 * and sends clicks on five of them to the activity's single onClick handler. All lookups happen
 * once, in the constructor. unbind must run later to clear those fields and detach the listeners,
 * and it may run only once. The private View fields exist so unbind can still reach the clickable
 * views after the activity's own references are nulled.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PaymentActivity target;

  private View ivQRCodeClick;

  private View tvHintClick;

  private View tvDateClick;

  private View ivVoucherClick;

  /**
   * btnNextStep has no field on the activity, so this is the only reference kept to it.
   */
  private View btnNextStepClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.layoutPay1 = Utils.findRequiredViewAsType(source, R.id.layoutPay1, "field 'layoutPay1'", LinearLayout.class);
    // One lookup serves both the field and the listener, and the description string names both
    // uses, so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode' and method 'onClick'");
    target.ivQRCode = Utils.castView(view, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    ivQRCodeClick = view;
    // The listener passes on the tapped view, so onClick tells the views apart by the view it
    // receives. Debouncing drops taps that come too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPay2 = Utils.findRequiredViewAsType(source, R.id.layoutPay2, "field 'layoutPay2'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPayCode = Utils.findRequiredViewAsType(source, R.id.tvPayCode, "field 'tvPayCode'", TextView.class);
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHint, "field 'tvHint' and method 'onClick'");
    target.tvHint = Utils.castView(view, R.id.tvHint, "field 'tvHint'", TextView.class);
    tvHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoucher, "field 'ivVoucher' and method 'onClick'");
    target.ivVoucher = Utils.castView(view, R.id.ivVoucher, "field 'ivVoucher'", ImageView.class);
    ivVoucherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    btnNextStepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.mToolbar = null;
    target.layoutPay1 = null;
    target.ivQRCode = null;
    target.layoutPay2 = null;
    target.tvAmount = null;
    target.tvPayCode = null;
    target.tvCheckCode = null;
    target.tvHint = null;
    target.tvDate = null;
    target.ivVoucher = null;
    target.tvPayHint = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through the views.
    ivQRCodeClick.setOnClickListener(null);
    ivQRCodeClick = null;
    tvHintClick.setOnClickListener(null);
    tvHintClick = null;
    tvDateClick.setOnClickListener(null);
    tvDateClick = null;
    ivVoucherClick.setOnClickListener(null);
    ivVoucherClick = null;
    btnNextStepClick.setOnClickListener(null);
    btnNextStepClick = null;
  }
}
