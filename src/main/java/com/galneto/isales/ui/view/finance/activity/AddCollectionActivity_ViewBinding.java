/*
 * Connects AddCollectionActivity's fields to views in its layout and routes clicks on five views
 * to the activity's onClick. The constructor looks up each view by id, stores it in the activity's
 * field and keeps each clickable view in a field of its own. unbind reverses this: it nulls the
 * activity's fields and detaches the listeners. A binding can be cleared only once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class AddCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a second call detects this.
   */
  private AddCollectionActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; there is one field per view
   * wired to onClick.
   */
  private View view7f0a00c2;

  private View view7f0a0926;

  private View view7f0a0809;

  private View view7f0a01ab;

  private View view7f0a00c6;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public AddCollectionActivity_ViewBinding(AddCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCollectionActivity_ViewBinding(final AddCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is not found or
    // the view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvModleName = Utils.findRequiredViewAsType(source, R.id.tvModleName, "field 'tvModleName'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tvDepositAmount, "field 'tvDepositAmount'", TextView.class);
    target.tvReceivedAmount = Utils.findRequiredViewAsType(source, R.id.tvReceivedAmount, "field 'tvReceivedAmount'", TextView.class);
    target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tvUnpaidAmount, "field 'tvUnpaidAmount'", TextView.class);
    // A clickable view is first found untyped, then cast into its field, kept in a holder field
    // and given a debouncing listener. That listener forwards to the activity's single onClick,
    // which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.btnCashBalance, "field 'btnCashBalance' and method 'onClick'");
    target.btnCashBalance = Utils.castView(view, R.id.btnCashBalance, "field 'btnCashBalance'", TextView.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvMode, "field 'tvMode' and method 'onClick'");
    target.tvMode = Utils.castView(view, R.id.tvMode, "field 'tvMode'", TextView.class);
    view7f0a0926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    view7f0a0809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", LinearLayout.class);
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // The activity has no field for btnCollectDeposit, so this view is kept here only so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btnCollectDeposit, "method 'onClick'");
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCollectionActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCustomer = null;
    target.tvModleName = null;
    target.tvTransactionAmount = null;
    target.tvDepositAmount = null;
    target.tvReceivedAmount = null;
    target.tvUnpaidAmount = null;
    target.btnCashBalance = null;
    target.etAmount = null;
    target.tvMode = null;
    target.tvCategory = null;
    target.etBank = null;
    target.etAccount = null;
    target.btnVoice = null;
    target.etRemarks = null;
    target.tvFontNumber = null;

    // Removing the listeners means the views no longer reach the activity through them.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a0809.setOnClickListener(null);
    view7f0a0809 = null;
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
  }
}
