/*
 * Connects SMSContentActivity to its layout. The toolbar, the two customer labels, the content
 * field and the character counter are found under a root view and stored in the activity's fields.
 * The select button is bound only for clicks, forwarding to the activity's onClick through a
 * debounced listener. unbind clears the fields and the listener and refuses a second call.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SMSContentActivity_ViewBinding implements Unbinder {
  private SMSContentActivity target;

  private View btnSelectClickView;

  public SMSContentActivity_ViewBinding(SMSContentActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SMSContentActivity_ViewBinding(final SMSContentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumber, "field 'tvCustomerNumber'", TextView.class);
    target.tvCustomerNames = Utils.findRequiredViewAsType(source, R.id.tvCustomerNames, "field 'tvCustomerNames'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // The select button has no field on the activity, so this kept View is the only reference
    // unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onClick'");
    btnSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCustomerNumber = null;
    target.tvCustomerNames = null;
    target.etContent = null;
    target.tvFontNumber = null;

    btnSelectClickView.setOnClickListener(null);
    btnSelectClickView = null;
  }
}
