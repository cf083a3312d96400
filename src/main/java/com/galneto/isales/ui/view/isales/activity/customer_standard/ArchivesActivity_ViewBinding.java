/*
 * Binds the archive form's views from the activity's view tree into fields of ArchivesActivity and
 * routes every clickable view to the activity's single onClick(View) handler. The constructor does
 * all lookups and listener setup in one pass. unbind reverses this: it clears the activity's
 * fields, detaches each listener and drops this object's own view references. The calls must come
 * in that order, and unbind may run only once, because it throws when the target is already gone.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Keeps each click-bound view in its own field, apart from the target, so unbind can still detach
 * the listener after the activity's matching field has been nulled.
 */
public class ArchivesActivity_ViewBinding implements Unbinder {
  private ArchivesActivity target;

  private View tvAddressClickView;

  private View tvDocumentTypeClickView;

  private View etInsuranceCompanyClickView;

  private View etInsuranceMaturityClickView;

  private View btnCancelClickView;

  private View btnSaveClickView;

  /**
   * The views behind btnSfzZmClickView and btnSfzBmClickView are bound only for clicks and have no
   * field on the activity, so these references are unbind's only handle on them.
   */
  private View btnSfzZmClickView;

  private View btnSfzBmClickView;

  public ArchivesActivity_ViewBinding(ArchivesActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's full view tree, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArchivesActivity_ViewBinding(final ArchivesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the tree or the view is not of the
    // given class; the quoted description names the field or method in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etArchivesName = Utils.findRequiredViewAsType(source, R.id.etArchivesName, "field 'etArchivesName'", EditText.class);
    target.etArchivesPhone = Utils.findRequiredViewAsType(source, R.id.etArchivesPhone, "field 'etArchivesPhone'", EditText.class);
    target.etRegistration = Utils.findRequiredViewAsType(source, R.id.etRegistration, "field 'etRegistration'", EditText.class);
    target.etRegistrationPhone = Utils.findRequiredViewAsType(source, R.id.etRegistrationPhone, "field 'etRegistrationPhone'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field; the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    // Every listener here forwards the clicked view to target.onClick, so the activity tells the
    // sources apart by view id; the debouncing base class drops repeat clicks that arrive before
    // it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedStreet = Utils.findRequiredViewAsType(source, R.id.etDetailedStreet, "field 'etDetailedStreet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
    target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    tvDocumentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDocumentNumber = Utils.findRequiredViewAsType(source, R.id.etDocumentNumber, "field 'etDocumentNumber'", EditText.class);
    target.etLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.etLicensePlateNumber, "field 'etLicensePlateNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etInsuranceCompany, "field 'etInsuranceCompany' and method 'onClick'");
    target.etInsuranceCompany = Utils.castView(view, R.id.etInsuranceCompany, "field 'etInsuranceCompany'", TextView.class);
    etInsuranceCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etInsuranceMaturity, "field 'etInsuranceMaturity' and method 'onClick'");
    target.etInsuranceMaturity = Utils.castView(view, R.id.etInsuranceMaturity, "field 'etInsuranceMaturity'", TextView.class);
    etInsuranceMaturityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvtTAddress = Utils.findRequiredViewAsType(source, R.id.tvtTAddress, "field 'tvtTAddress'", TextView.class);
    target.tvTDetailedStreet = Utils.findRequiredViewAsType(source, R.id.tvTDetailedStreet, "field 'tvTDetailedStreet'", TextView.class);
    target.tvTDocumentType = Utils.findRequiredViewAsType(source, R.id.tvTDocumentType, "field 'tvTDocumentType'", TextView.class);
    target.tvTDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tvTDocumentNumber, "field 'tvTDocumentNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Layout id btnancel fills field mBtnancel, while its listener reference is held in
    // btnCancelClickView.
    view = Utils.findRequiredView(source, R.id.btnancel, "field 'mBtnancel' and method 'onClick'");
    target.mBtnancel = Utils.castView(view, R.id.btnancel, "field 'mBtnancel'", TextView.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSFZZM = Utils.findRequiredViewAsType(source, R.id.ivSFZZM, "field 'ivSFZZM'", ImageView.class);
    target.ivSFZBM = Utils.findRequiredViewAsType(source, R.id.ivSFZBM, "field 'ivSFZBM'", ImageView.class);
    // No field receives this view; only its click is routed to onClick.
    view = Utils.findRequiredView(source, R.id.btnSFZZM, "method 'onClick'");
    btnSfzZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSFZBM, "method 'onClick'");
    btnSfzBmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies the target to a local and nulls the field first, so a second call hits the
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    ArchivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field this binding filled is null, so activity code that runs later
    // must not rely on them.
    target.mToolbar = null;
    target.etArchivesName = null;
    target.etArchivesPhone = null;
    target.etRegistration = null;
    target.etRegistrationPhone = null;
    target.tvAddress = null;
    target.etDetailedStreet = null;
    target.tvDocumentType = null;
    target.etDocumentNumber = null;
    target.etLicensePlateNumber = null;
    target.etInsuranceCompany = null;
    target.etInsuranceMaturity = null;
    target.tvtTAddress = null;
    target.tvTDetailedStreet = null;
    target.tvTDocumentType = null;
    target.tvTDocumentNumber = null;
    target.mTvTitle = null;
    target.mBtnancel = null;
    target.mBtnSave = null;
    target.ivSFZZM = null;
    target.ivSFZBM = null;

    // Each anonymous listener captures the target activity, so leaving it on the view would keep
    // the activity reachable through the view tree.
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvDocumentTypeClickView.setOnClickListener(null);
    tvDocumentTypeClickView = null;
    etInsuranceCompanyClickView.setOnClickListener(null);
    etInsuranceCompanyClickView = null;
    etInsuranceMaturityClickView.setOnClickListener(null);
    etInsuranceMaturityClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnSfzZmClickView.setOnClickListener(null);
    btnSfzZmClickView = null;
    btnSfzBmClickView.setOnClickListener(null);
    btnSfzBmClickView = null;
  }
}
