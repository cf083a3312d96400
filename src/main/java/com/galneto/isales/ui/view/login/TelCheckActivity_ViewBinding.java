/*
 * Connects TelCheckActivity to its layout. The constructor finds each required view under the
 * source view and assigns it to the matching activity field. For the four clickable ids it
 * installs a DebouncingOnClickListener that forwards to target.onClick. It keeps its own
 * references to those clickable views, so unbind can detach the listeners after nulling the
 * activity's fields. unbind works once: target is cleared first, so a second call throws.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ClearEditText;

public class TelCheckActivity_ViewBinding implements Unbinder {
  private TelCheckActivity target;

  private View btnNextView;
  private View tvValidateView;
  private View tvContactPhoneView;
  private View btnUseProtocolView;

  public TelCheckActivity_ViewBinding(TelCheckActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TelCheckActivity_ViewBinding(final TelCheckActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails, and the description
    // string names the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", ClearEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", ClearEditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'cbCheck'", CheckBox.class);
    // btnNext is both a field and a click target, so it is found as a plain View, cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvValidate, "field 'tvValidate' and method 'onClick'");
    target.tvValidate = Utils.castView(view, R.id.tvValidate, "field 'tvValidate'", TextView.class);
    tvValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactPhone, "field 'tvContactPhone' and method 'onClick'");
    target.tvContactPhone = Utils.castView(view, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
    tvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.llLayout1, "field 'llLayout1'", LinearLayout.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.llLayout2, "field 'llLayout2'", LinearLayout.class);
    target.btnCheckBox = Utils.findRequiredViewAsType(source, R.id.btnCheckBox, "field 'btnCheckBox'", LinearLayout.class);
    // btnUseProtocol has no field in the activity; only its view reference is kept so the listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.btnUseProtocol, "method 'onClick'");
    btnUseProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TelCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other cleanup, which makes a repeated unbind fail fast instead
    // of touching cleared fields.
    this.target = null;

    target.mToolbar = null;
    target.tvPhoneNumber = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.cbCheck = null;
    target.btnNext = null;
    target.tvValidate = null;
    target.tvContactPhone = null;
    target.llLayout1 = null;
    target.llLayout2 = null;
    target.btnCheckBox = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvValidateView.setOnClickListener(null);
    tvValidateView = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
    btnUseProtocolView.setOnClickListener(null);
    btnUseProtocolView = null;
  }
}
