/*
 * Connects MailingAddressActivity to its layout. Each bound field is looked up by id under the
 * source view and cast to its declared type. The contact-address view also gets a click listener
 * that forwards to the activity's onClick. unbind reverses all of this by clearing the fields and
 * that listener, and may run only once.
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

public class MailingAddressActivity_ViewBinding implements Unbinder {
  private MailingAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View view7f0a0835;

  public MailingAddressActivity_ViewBinding(MailingAddressActivity target) {
    // Uses the window's decor view as the search root, so every view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MailingAddressActivity_ViewBinding(final MailingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.etAddressee = Utils.findRequiredViewAsType(source, R.id.etAddressee, "field 'etAddressee'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.etContactNumber, "field 'etContactNumber'", EditText.class);
    // Looked up once and reused for both the field cast and the listener, because this view backs
    // a field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.tvContactAddress, "field 'tvContactAddress' and method 'onClick'");
    target.tvContactAddress = Utils.castView(view, R.id.tvContactAddress, "field 'tvContactAddress'", TextView.class);
    view7f0a0835 = view;
    // DebouncingOnClickListener ignores taps that arrive together, so a quick double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.etDetailedAddress, "field 'etDetailedAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    MailingAddressActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etAddressee = null;
    target.etContactNumber = null;
    target.tvContactAddress = null;
    target.etDetailedAddress = null;

    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
  }
}
