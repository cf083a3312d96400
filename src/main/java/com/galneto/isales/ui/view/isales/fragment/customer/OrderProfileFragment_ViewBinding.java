/*
 * Connects OrderProfileFragment to its inflated layout: the constructor looks up each required
 * view by id, assigns it to the fragment's fields, and wraps the sales-process row in a debounced
 * listener that forwards taps to onClick. unbind reverses this, nulling the fields and listener,
 * and may run only once.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class OrderProfileFragment_ViewBinding implements Unbinder {
  private OrderProfileFragment target;

  private View llSaleProcessView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * field null.
   */
  public OrderProfileFragment_ViewBinding(final OrderProfileFragment target, View source) {
    this.target = target;

    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvTradingAmount = Utils.findRequiredViewAsType(source, R.id.tvTradingAmount, "field 'tvTradingAmount'", TextView.class);
    target.tvReceivedAmount = Utils.findRequiredViewAsType(source, R.id.tvReceivedAmount, "field 'tvReceivedAmount'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivStateImage = Utils.findRequiredViewAsType(source, R.id.ivStateImage, "field 'ivStateImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llSaleProcess, "method 'onClick'");
    llSaleProcessView = view;
    // The debouncing listener discards rapid repeat taps, so one quick double tap does not launch
    // order details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderProfileFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDate = null;
    target.tvTradingAmount = null;
    target.tvReceivedAmount = null;
    target.tvState = null;
    target.ivStateImage = null;

    // Detaching the listener releases the captured fragment, since the anonymous listener holds
    // the final target.
    llSaleProcessView.setOnClickListener(null);
    llSaleProcessView = null;
  }
}
