/*
 * Binds the owner-information activity's views and click handlers from the inflated layout onto
 * the activity's fields, and later releases them. The constructor looks up each view by id and
 * assigns it to a field on the target. The five image views are also wired so that a click calls
 * the target's onClick. unbind() reverses all of this and may run only once per binding. It must
 * not run before the constructor has finished.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class OwnerInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks a binding that has already
   * been released.
   */
  private OwnerInformationActivity target;

  /**
   * These five fields keep the clickable views apart from the target's fields so that unbind() can
   * still detach their listeners after it has nulled the target.
   */
  private View ivBusinessLicenseView;
  private View ivSFZZMView;
  private View ivSFZBMView;
  private View ivCertificateView;
  private View ivInvoiceView;

  public OwnerInformationActivity_ViewBinding(OwnerInformationActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerInformationActivity_ViewBinding(OwnerInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change fails here and not later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.layoutBusinessLicense = Utils.findRequiredViewAsType(source, R.id.layoutBusinessLicense, "field 'layoutBusinessLicense'", LinearLayout.class);
    target.tvYYZZHintOne = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintOne, "field 'tvYYZZHintOne'", TextView.class);
    target.tvYYZZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintTwo, "field 'tvYYZZHintTwo'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast for the field, saved
    // for unbinding and given a listener; the description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five image views share the target's single onClick, which has to tell them apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    target.layoutIdentificationCard = Utils.findRequiredViewAsType(source, R.id.layoutIdentificationCard, "field 'layoutIdentificationCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSFZZM, "field 'ivSFZZM' and method 'onClick'");
    target.ivSFZZM = Utils.castView(view, R.id.ivSFZZM, "field 'ivSFZZM'", ImageView.class);
    ivSFZZMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSFZBM, "field 'ivSFZBM' and method 'onClick'");
    target.ivSFZBM = Utils.castView(view, R.id.ivSFZBM, "field 'ivSFZBM'", ImageView.class);
    ivSFZBMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIDCardNo = Utils.findRequiredViewAsType(source, R.id.etIDCardNo, "field 'etIDCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCertificate, "field 'ivCertificate' and method 'onClick'");
    target.ivCertificate = Utils.castView(view, R.id.ivCertificate, "field 'ivCertificate'", ImageView.class);
    ivCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInvoice, "field 'ivInvoice' and method 'onClick'");
    target.ivInvoice = Utils.castView(view, R.id.ivInvoice, "field 'ivInvoice'", ImageView.class);
    ivInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSFZHintOne = Utils.findRequiredViewAsType(source, R.id.tvSFZHintOne, "field 'tvSFZHintOne'", TextView.class);
    target.tvSFZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvSFZHintTwo, "field 'tvSFZHintTwo'", TextView.class);
    target.tvHGZHintOne = Utils.findRequiredViewAsType(source, R.id.tvHGZHintOne, "field 'tvHGZHintOne'", TextView.class);
    target.tvHGZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvHGZHintTwo, "field 'tvHGZHintTwo'", TextView.class);
    target.tvFPHintOne = Utils.findRequiredViewAsType(source, R.id.tvFPHintOne, "field 'tvFPHintOne'", TextView.class);
    target.tvFPHintTwo = Utils.findRequiredViewAsType(source, R.id.tvFPHintTwo, "field 'tvFPHintTwo'", TextView.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rbPerson, "field 'rbPerson'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rbCompany, "field 'rbCompany'", RadioButton.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.layoutIDCarNO = Utils.findRequiredViewAsType(source, R.id.layoutIDCarNO, "field 'layoutIDCarNO'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OwnerInformationActivity target = this.target;
    // A second call to unbind() fails here instead of silently nulling an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even a call that fails partway leaves
    // the binding marked as released.
    this.target = null;

    target.mToolbar = null;
    target.etOwnerName = null;
    target.etTelephone = null;
    target.etPlateNumber = null;
    target.etChassisNumber = null;
    target.rgType = null;
    target.layoutBusinessLicense = null;
    target.tvYYZZHintOne = null;
    target.tvYYZZHintTwo = null;
    target.ivBusinessLicense = null;
    target.layoutIdentificationCard = null;
    target.ivSFZZM = null;
    target.ivSFZBM = null;
    target.etIDCardNo = null;
    target.ivCertificate = null;
    target.ivInvoice = null;
    target.tvSFZHintOne = null;
    target.tvSFZHintTwo = null;
    target.tvHGZHintOne = null;
    target.tvHGZHintTwo = null;
    target.tvFPHintOne = null;
    target.tvFPHintTwo = null;
    target.rbPerson = null;
    target.rbCompany = null;
    target.vLine = null;
    target.layoutIDCarNO = null;

    // Removing the listeners drops the anonymous classes' references to the target, which would
    // otherwise keep the activity alive through its views.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivSFZZMView.setOnClickListener(null);
    ivSFZZMView = null;
    ivSFZBMView.setOnClickListener(null);
    ivSFZBMView = null;
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    ivInvoiceView.setOnClickListener(null);
    ivInvoiceView = null;
  }
}
