/*
 * Wires InsuranceReceiveAddressActivity's seven views and its onClick handler. Both buttons are
 * first looked up as plain views and then cast to TextView for their fields. They are also kept in
 * btnCancelView and btnSaveView so that unbind can remove their listeners. Each listener is a
 * DebouncingOnClickListener that forwards to target.onClick, where the activity's switch on view
 * id picks cancel or save. The other five views are found and cast in one step.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class InsuranceReceiveAddressActivity_ViewBinding implements Unbinder {
  private InsuranceReceiveAddressActivity target;

  /**
   * These are held only so unbind can detach the click listeners. The target's own fields are
   * nulled separately.
   */
  private View btnCancelView;
  private View btnSaveView;

  public InsuranceReceiveAddressActivity_ViewBinding(InsuranceReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceReceiveAddressActivity_ViewBinding(final InsuranceReceiveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing btnCancel
    // reports both uses of it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener drops clicks that follow in quick succession, so a double tap on a
    // button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.etReceiver, "field 'mEtReceiver'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.etContactPhone, "field 'mEtContactPhone'", EditText.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'mEtStreet'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceReceiveAddressActivity target = this.target;
    // Bindings can be cleared only once. Clearing target right after the check makes a repeat call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mEtReceiver = null;
    target.mEtContactPhone = null;
    target.mEtStreet = null;
    target.mTvTitle = null;

    // Removing the listeners drops their captured reference to target, because the anonymous
    // classes hold the final constructor parameter.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
