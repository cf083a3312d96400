/*
 * Binds the views and click handlers of AddCarInsuranceActivity and releases them. The constructor
 * looks up each required view, assigns it to the activity's field, and routes clicks on the
 * company field and the save button to onClick. unbind clears those fields and listeners, and it
 * may run only once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class AddCarInsuranceActivity_ViewBinding implements Unbinder {
  private AddCarInsuranceActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0a08d7;

  private View view7f0a0176;

  public AddCarInsuranceActivity_ViewBinding(AddCarInsuranceActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarInsuranceActivity_ViewBinding(final AddCarInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the view or it has the wrong
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvInsuranceCampany, "field 'tvInsuranceCampany' and method 'onClick'");
    target.tvInsuranceCampany = Utils.castView(view, R.id.tvInsuranceCampany, "field 'tvInsuranceCampany'", TextView.class);
    view7f0a08d7 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which stops a double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddCarInsuranceActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etChassisNumber = null;
    target.etCustomerName = null;
    target.tvInsuranceCampany = null;

    view7f0a08d7.setOnClickListener(null);
    view7f0a08d7 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
