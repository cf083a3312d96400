/*
 * Binds the views of AddTestDriveActivity's layout to its fields and routes clicks on eight
 * buttons to the activity's single onClick(View); unbind undoes all of it. The constructor must
 * run after the activity's content view is set, because every lookup searches the given source
 * view and fails if an id is missing or has the wrong type. The View fields keep the click-wired
 * views so unbind can detach their listeners. The target field doubles as the bound/unbound flag.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AddTestDriveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is what makes a second unbind
   * throw.
   */
  private AddTestDriveActivity target;

  /**
   * Views kept only so unbind can remove the listeners set on them; btnSave is also exposed to the
   * activity as mbBtnSave, the others have no activity field.
   */
  private View btnSaveView;
  private View btnDateView;
  private View btnIdentificationView;
  private View btnRouteView;
  private View bntResultView;
  private View btnDriversLicenseImageView;
  private View btnDriversLicenseImage1View;
  private View btnRemarksView;

  public AddTestDriveActivity_ViewBinding(AddTestDriveActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is searched
    // for each id.
    this(target, target.getWindow().getDecorView());
  }

  public AddTestDriveActivity_ViewBinding(final AddTestDriveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view cannot be cast to
    // the given class; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvIdentification = Utils.findRequiredViewAsType(source, R.id.tvIdentification, "field 'tvIdentification'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tvLicensePlate, "field 'tvLicensePlate'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.etDriversLicenseNumber = Utils.findRequiredViewAsType(source, R.id.etDriversLicenseNumber, "field 'etDriversLicenseNumber'", EditText.class);
    target.ivDriversLicenseImage = Utils.findRequiredViewAsType(source, R.id.ivDriversLicenseImage, "field 'ivDriversLicenseImage'", ImageView.class);
    target.ivDriversLicenseImage1 = Utils.findRequiredViewAsType(source, R.id.ivDriversLicenseImage1, "field 'ivDriversLicenseImage1'", ImageView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // btnSave is both stored in mbBtnSave and wired to onClick, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    btnSaveView = view;
    // A debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a fast double tap on Save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining buttons have no activity field; all of them share target.onClick, which has to
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnDate, "method 'onClick'");
    btnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIdentification, "method 'onClick'");
    btnIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRoute, "method 'onClick'");
    btnRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bntResult, "method 'onClick'");
    bntResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDriversLicenseImage, "method 'onClick'");
    btnDriversLicenseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDriversLicenseImage1, "method 'onClick'");
    btnDriversLicenseImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarks, "method 'onClick'");
    btnRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so a second call sees null and
    // throws instead of clearing twice.
    AddTestDriveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even if the activity
    // object stays reachable.
    target.mToolbar = null;
    target.btnBack = null;
    target.tvDate = null;
    target.tvIdentification = null;
    target.tvLicensePlate = null;
    target.tvModels = null;
    target.tvRoute = null;
    target.tvResult = null;
    target.etDriversLicenseNumber = null;
    target.ivDriversLicenseImage = null;
    target.ivDriversLicenseImage1 = null;
    target.etRemarks = null;
    target.tvFontNumber = null;
    target.mTvTitle = null;
    target.mbBtnSave = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target and would otherwise keep it reachable from the views.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDateView.setOnClickListener(null);
    btnDateView = null;
    btnIdentificationView.setOnClickListener(null);
    btnIdentificationView = null;
    btnRouteView.setOnClickListener(null);
    btnRouteView = null;
    bntResultView.setOnClickListener(null);
    bntResultView = null;
    btnDriversLicenseImageView.setOnClickListener(null);
    btnDriversLicenseImageView = null;
    btnDriversLicenseImage1View.setOnClickListener(null);
    btnDriversLicenseImage1View = null;
    btnRemarksView.setOnClickListener(null);
    btnRemarksView = null;
  }
}
