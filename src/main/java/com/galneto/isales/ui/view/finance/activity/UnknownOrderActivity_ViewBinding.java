/*
 * Binds the order screen's toolbar and eight text views by id onto the activity and routes clicks
 * on the add-insurance button to target.onClick through a debouncing listener, which ignores
 * clicks that follow each other too quickly. unbind clears the fields, removes the button's
 * listener and throws if called a second time.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class UnknownOrderActivity_ViewBinding implements Unbinder {
  private UnknownOrderActivity target;

  /**
   * The button has no matching field on the activity; it is kept here only so unbind can remove
   * its listener.
   */
  private View btnAddInsurance;

  public UnknownOrderActivity_ViewBinding(UnknownOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnknownOrderActivity_ViewBinding(final UnknownOrderActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvSaleDate = Utils.findRequiredViewAsType(source, R.id.tvSaleDate, "field 'tvSaleDate'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvSaleNumber, "field 'tvSaleNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    View view;
    // The message names the click method, which is used in the error if the button is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btnAddInsurance, "method 'onClick'");
    btnAddInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnknownOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw above.
    this.target = null;

    target.mToolbar = null;
    target.tvSaleDate = null;
    target.tvSaleName = null;
    target.tvSaleNumber = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvModel = null;
    target.tvAmount = null;
    target.tvRemark = null;

    btnAddInsurance.setOnClickListener(null);
    btnAddInsurance = null;
  }
}
