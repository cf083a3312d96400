/*
 * Connects a RenewalInsuranceActivity to the widgets in its layout. The constructor looks up each
 * widget by resource id and stores it in a field of the activity. It also routes clicks on the
 * tappable widgets to the activity's single onClick method. unbind reverses this: it clears those
 * activity fields, detaches every click listener and drops this object's own references. The
 * layout must contain every id with the expected widget type, and unbind may run only once per
 * binding.
 */
package com.galneto.isales.ui.view.insurance.renewal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release all
 * bindings through one unbind call. It assigns the activity's fields directly, so those fields
 * cannot be private.
 */
public class RenewalInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and that null
   * value is how a repeated unbind is detected.
   */
  private RenewalInsuranceActivity target;

  /**
   * Each field ending in View holds a clickable widget found by the constructor. These references
   * exist only so unbind can remove the listener it attached, since the activity's own field is
   * cleared first.
   */
  private View tvCampanyNameView;

  private View ivSFZZMView;

  private View tvRegistrationDateView;

  private View ivBusinessLicenseView;

  private View ivSFZBMView;

  private View ivDrivingLicenseView;

  private View ivDrivingLicense2View;

  private View ivPolicyView;

  private View ivCarPhoto4View;

  private View ivCarPhoto2View;

  private View ivCarPhoto3View;

  private View ivCarPhoto5View;

  private View ivCarPhoto6View;

  private View ivCarPhoto7View;

  private View ivCarPhoto8View;

  private View ivCarPhoto9View;

  private View ivCarPhoto10View;

  private View ivCarPhoto1View;

  private View ivCarPhoto11View;

  private View tvPaymentProportionView;

  /**
   * These two buttons have no field on the activity. The references here are the only handles
   * unbind has for detaching their listeners.
   */
  private View btnSelectCustomerView;

  private View btnSaveAndNextStepView;

  /**
   * Uses the window's decor view as the root of every lookup. The lookups below succeed only after
   * the activity has set its content view, so this constructor belongs after that call.
   */
  public RenewalInsuranceActivity_ViewBinding(RenewalInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups and listener assignments in one pass against source. If any id is missing or
   * has the wrong widget type, Butter Knife throws IllegalStateException. The message quotes the
   * description string, such as "field 'mToolbar'", and the activity is left partly bound.
   */
  public RenewalInsuranceActivity_ViewBinding(final RenewalInsuranceActivity target, View source) {
    this.target = target;

    // Reused temporary that holds each clickable widget between its lookup, its cast into the
    // activity field and the attachment of its listener.
    View view;
    // Finds the view and casts it in one step. It fails if the view is absent or is not an
    // ArthurToolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    // Clickable widgets are first fetched as plain View and then cast separately. That way the
    // same object goes both into the activity field and into tvCampanyNameView for later listener
    // removal. The description names the field and the method, so a lookup failure points to both
    // uses.
    view = Utils.findRequiredView(source, R.id.tvCampanyName, "field 'tvCampanyName' and method 'onClick'");
    target.tvCampanyName = Utils.castView(view, R.id.tvCampanyName, "field 'tvCampanyName'", TextView.class);
    tvCampanyNameView = view;
    // Every listener in this constructor forwards the clicked view to the same target.onClick, so
    // onClick must tell sources apart from the view it receives. Butter Knife's
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread. The anonymous class captures target, so the activity stays reachable from
    // the widget until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text input fields are bound without listeners. Nothing is retained here for them because
    // unbind only has to null the activity's fields.
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    target.etBrandModel = Utils.findRequiredViewAsType(source, R.id.etBrandModel, "field 'etBrandModel'", EditText.class);
    target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
    target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.etEngineNumber, "field 'etEngineNumber'", EditText.class);
    // The registration date text is clickable and follows the same lookup, cast, retain and listen
    // sequence as tvCampanyName.
    view = Utils.findRequiredView(source, R.id.tvRegistrationDate, "field 'tvRegistrationDate' and method 'onClick'");
    target.tvRegistrationDate = Utils.castView(view, R.id.tvRegistrationDate, "field 'tvRegistrationDate'", TextView.class);
    tvRegistrationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five radio groups are bound with no listener. Nothing in this class reacts to selection
    // changes; the activity reads them from its fields.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.rgZBType = Utils.findRequiredViewAsType(source, R.id.rgZBType, "field 'rgZBType'", RadioGroup.class);
    target.rgCPType = Utils.findRequiredViewAsType(source, R.id.rgCPType, "field 'rgCPType'", RadioGroup.class);
    target.rgTBType = Utils.findRequiredViewAsType(source, R.id.rgTBType, "field 'rgTBType'", RadioGroup.class);
    target.rgYWType = Utils.findRequiredViewAsType(source, R.id.rgYWType, "field 'rgYWType'", RadioGroup.class);
    // Several sections share one shape: a LinearLayout container, two hint TextViews, then one or
    // more clickable ImageViews. Only the images get listeners.
    target.layoutBusinessLicense = Utils.findRequiredViewAsType(source, R.id.layoutBusinessLicense, "field 'layoutBusinessLicense'", LinearLayout.class);
    target.tvYYZZHintOne = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintOne, "field 'tvYYZZHintOne'", TextView.class);
    target.tvYYZZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintTwo, "field 'tvYYZZHintTwo'", TextView.class);
    // Clicks on this image reach the same onClick as every other clickable widget.
    view = Utils.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Identification section with the same shape as the business licence section above it. It
    // contains two clickable images, ivSFZZM and ivSFZBM.
    target.layoutIdentificationCard = Utils.findRequiredViewAsType(source, R.id.layoutIdentificationCard, "field 'layoutIdentificationCard'", LinearLayout.class);
    target.tvSFZHintOne = Utils.findRequiredViewAsType(source, R.id.tvSFZHintOne, "field 'tvSFZHintOne'", TextView.class);
    target.tvSFZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvSFZHintTwo, "field 'tvSFZHintTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSFZZM, "field 'ivSFZZM' and method 'onClick'");
    target.ivSFZZM = Utils.castView(view, R.id.ivSFZZM, "field 'ivSFZZM'", ImageView.class);
    ivSFZZMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second image in this section is retained in its own field, ivSFZBMView, so it can be
    // detached independently.
    view = Utils.findRequiredView(source, R.id.ivSFZBM, "field 'ivSFZBM' and method 'onClick'");
    target.ivSFZBM = Utils.castView(view, R.id.ivSFZBM, "field 'ivSFZBM'", ImageView.class);
    ivSFZBMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain input with no listener, bound between the identification images and the next section's
    // hints.
    target.etIDCardNo = Utils.findRequiredViewAsType(source, R.id.etIDCardNo, "field 'etIDCardNo'", EditText.class);
    target.tvXSZHintOne = Utils.findRequiredViewAsType(source, R.id.tvXSZHintOne, "field 'tvXSZHintOne'", TextView.class);
    target.tvXSZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvXSZHintTwo, "field 'tvXSZHintTwo'", TextView.class);
    // Driving licence section: hint texts above, then two clickable images, ivDrivingLicense and
    // ivDrivingLicense2.
    view = Utils.findRequiredView(source, R.id.ivDrivingLicense, "field 'ivDrivingLicense' and method 'onClick'");
    target.ivDrivingLicense = Utils.castView(view, R.id.ivDrivingLicense, "field 'ivDrivingLicense'", ImageView.class);
    ivDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrivingLicense2, "field 'ivDrivingLicense2' and method 'onClick'");
    target.ivDrivingLicense2 = Utils.castView(view, R.id.ivDrivingLicense2, "field 'ivDrivingLicense2'", ImageView.class);
    ivDrivingLicense2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Policy section with the same container, two hints and one clickable image.
    target.layoutPolicy = Utils.findRequiredViewAsType(source, R.id.layoutPolicy, "field 'layoutPolicy'", LinearLayout.class);
    target.tvSNBDHintOne = Utils.findRequiredViewAsType(source, R.id.tvSNBDHintOne, "field 'tvSNBDHintOne'", TextView.class);
    target.tvSNBDHintTwo = Utils.findRequiredViewAsType(source, R.id.tvSNBDHintTwo, "field 'tvSNBDHintTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPolicy, "field 'ivPolicy' and method 'onClick'");
    target.ivPolicy = Utils.castView(view, R.id.ivPolicy, "field 'ivPolicy'", ImageView.class);
    ivPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Eleven car photo images are bound in numeric order, each with its own retained View field.
    // Adding another one needs a field, a block here and a matching clear-and-detach pair in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivCarPhoto1, "field 'ivCarPhoto1' and method 'onClick'");
    target.ivCarPhoto1 = Utils.castView(view, R.id.ivCarPhoto1, "field 'ivCarPhoto1'", ImageView.class);
    ivCarPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto2, "field 'ivCarPhoto2' and method 'onClick'");
    target.ivCarPhoto2 = Utils.castView(view, R.id.ivCarPhoto2, "field 'ivCarPhoto2'", ImageView.class);
    ivCarPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto3, "field 'ivCarPhoto3' and method 'onClick'");
    target.ivCarPhoto3 = Utils.castView(view, R.id.ivCarPhoto3, "field 'ivCarPhoto3'", ImageView.class);
    ivCarPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto4, "field 'ivCarPhoto4' and method 'onClick'");
    target.ivCarPhoto4 = Utils.castView(view, R.id.ivCarPhoto4, "field 'ivCarPhoto4'", ImageView.class);
    ivCarPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto5, "field 'ivCarPhoto5' and method 'onClick'");
    target.ivCarPhoto5 = Utils.castView(view, R.id.ivCarPhoto5, "field 'ivCarPhoto5'", ImageView.class);
    ivCarPhoto5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto6, "field 'ivCarPhoto6' and method 'onClick'");
    target.ivCarPhoto6 = Utils.castView(view, R.id.ivCarPhoto6, "field 'ivCarPhoto6'", ImageView.class);
    ivCarPhoto6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto7, "field 'ivCarPhoto7' and method 'onClick'");
    target.ivCarPhoto7 = Utils.castView(view, R.id.ivCarPhoto7, "field 'ivCarPhoto7'", ImageView.class);
    ivCarPhoto7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto8, "field 'ivCarPhoto8' and method 'onClick'");
    target.ivCarPhoto8 = Utils.castView(view, R.id.ivCarPhoto8, "field 'ivCarPhoto8'", ImageView.class);
    ivCarPhoto8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto9, "field 'ivCarPhoto9' and method 'onClick'");
    target.ivCarPhoto9 = Utils.castView(view, R.id.ivCarPhoto9, "field 'ivCarPhoto9'", ImageView.class);
    ivCarPhoto9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCarPhoto10, "field 'ivCarPhoto10' and method 'onClick'");
    target.ivCarPhoto10 = Utils.castView(view, R.id.ivCarPhoto10, "field 'ivCarPhoto10'", ImageView.class);
    ivCarPhoto10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last car photo. Its retained reference is ivCarPhoto11View, which unbind clears after
    // ivCarPhoto1View.
    view = Utils.findRequiredView(source, R.id.ivCarPhoto11, "field 'ivCarPhoto11' and method 'onClick'");
    target.ivCarPhoto11 = Utils.castView(view, R.id.ivCarPhoto11, "field 'ivCarPhoto11'", ImageView.class);
    ivCarPhoto11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers bound as LinearLayout with no listener.
    target.layoutCarTesting = Utils.findRequiredViewAsType(source, R.id.layoutCarTesting, "field 'layoutCarTesting'", LinearLayout.class);
    // vLine and payLien are looked up as plain View with no cast, so any widget type with these
    // ids satisfies the binding.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.layoutIDCarNO = Utils.findRequiredViewAsType(source, R.id.layoutIDCarNO, "field 'layoutIDCarNO'", LinearLayout.class);
    target.layoutDrivingLicense = Utils.findRequiredViewAsType(source, R.id.layoutDrivingLicense, "field 'layoutDrivingLicense'", LinearLayout.class);
    target.payLien = Utils.findRequiredView(source, R.id.payLien, "field 'payLien'");
    // The payment proportion text is clickable, while the surrounding layoutPay container below is
    // not.
    view = Utils.findRequiredView(source, R.id.tvPaymentProportion, "field 'tvPaymentProportion' and method 'onClick'");
    target.tvPaymentProportion = Utils.castView(view, R.id.tvPaymentProportion, "field 'tvPaymentProportion'", TextView.class);
    tvPaymentProportionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
    // Looked up only for its click. The description mentions just the method because no activity
    // field receives this button.
    view = Utils.findRequiredView(source, R.id.btnSelectCustomer, "method 'onClick'");
    btnSelectCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same handling as btnSelectCustomer. Both button references live only in this object.
    view = Utils.findRequiredView(source, R.id.btnSaveAndNextStep, "method 'onClick'");
    btnSaveAndNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything bound in the constructor. It first clears the activity's fields, then
   * detaches listeners and forgets the retained views.
   */
  @Override
  public void unbind() {
    RenewalInsuranceActivity target = this.target;
    // A second call finds target null and throws here with a clear message. Without this check,
    // the retained view fields would already be null and the first setOnClickListener below would
    // throw NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the remaining steps means any later call is rejected by the check
    // above.
    this.target = null;

    // Nulls exactly the activity fields assigned in the constructor. After this, activity code
    // that touches these fields gets null, and a field added to the constructor must also be added
    // here.
    target.mToolbar = null;
    target.tvCampanyName = null;
    target.etOwnerName = null;
    target.etTelephone = null;
    target.etPlateNumber = null;
    target.etBrandModel = null;
    target.etChassisNumber = null;
    target.etEngineNumber = null;
    target.tvRegistrationDate = null;
    target.rgType = null;
    target.rgZBType = null;
    target.rgCPType = null;
    target.rgTBType = null;
    target.rgYWType = null;
    target.layoutBusinessLicense = null;
    target.tvYYZZHintOne = null;
    target.tvYYZZHintTwo = null;
    target.ivBusinessLicense = null;
    target.layoutIdentificationCard = null;
    target.tvSFZHintOne = null;
    target.tvSFZHintTwo = null;
    target.ivSFZZM = null;
    target.ivSFZBM = null;
    target.etIDCardNo = null;
    target.tvXSZHintOne = null;
    target.tvXSZHintTwo = null;
    target.ivDrivingLicense = null;
    target.ivDrivingLicense2 = null;
    target.layoutPolicy = null;
    target.tvSNBDHintOne = null;
    target.tvSNBDHintTwo = null;
    target.ivPolicy = null;
    target.ivCarPhoto1 = null;
    target.ivCarPhoto2 = null;
    target.ivCarPhoto3 = null;
    target.ivCarPhoto4 = null;
    target.ivCarPhoto5 = null;
    target.ivCarPhoto6 = null;
    target.ivCarPhoto7 = null;
    target.ivCarPhoto8 = null;
    target.ivCarPhoto9 = null;
    target.ivCarPhoto10 = null;
    target.ivCarPhoto11 = null;
    target.layoutCarTesting = null;
    target.vLine = null;
    target.layoutIDCarNO = null;
    target.layoutDrivingLicense = null;
    target.payLien = null;
    target.tvPaymentProportion = null;
    target.layoutPay = null;

    // For each retained widget, setting the listener to null drops the anonymous listener and its
    // captured reference to the activity; then the retained reference itself is dropped. Each pair
    // is independent, so the order among widgets does not matter.
    tvCampanyNameView.setOnClickListener(null);
    tvCampanyNameView = null;
    tvRegistrationDateView.setOnClickListener(null);
    tvRegistrationDateView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivSFZZMView.setOnClickListener(null);
    ivSFZZMView = null;
    ivSFZBMView.setOnClickListener(null);
    ivSFZBMView = null;
    ivDrivingLicenseView.setOnClickListener(null);
    ivDrivingLicenseView = null;
    ivDrivingLicense2View.setOnClickListener(null);
    ivDrivingLicense2View = null;
    ivPolicyView.setOnClickListener(null);
    ivPolicyView = null;
    ivCarPhoto4View.setOnClickListener(null);
    ivCarPhoto4View = null;
    ivCarPhoto2View.setOnClickListener(null);
    ivCarPhoto2View = null;
    ivCarPhoto3View.setOnClickListener(null);
    ivCarPhoto3View = null;
    ivCarPhoto5View.setOnClickListener(null);
    ivCarPhoto5View = null;
    ivCarPhoto6View.setOnClickListener(null);
    ivCarPhoto6View = null;
    ivCarPhoto7View.setOnClickListener(null);
    ivCarPhoto7View = null;
    ivCarPhoto8View.setOnClickListener(null);
    ivCarPhoto8View = null;
    ivCarPhoto9View.setOnClickListener(null);
    ivCarPhoto9View = null;
    ivCarPhoto10View.setOnClickListener(null);
    ivCarPhoto10View = null;
    ivCarPhoto1View.setOnClickListener(null);
    ivCarPhoto1View = null;
    ivCarPhoto11View.setOnClickListener(null);
    ivCarPhoto11View = null;
    tvPaymentProportionView.setOnClickListener(null);
    tvPaymentProportionView = null;
    // The two buttons are detached last. This object holds their only references, so this is the
    // only place their listeners are removed.
    btnSelectCustomerView.setOnClickListener(null);
    btnSelectCustomerView = null;
    btnSaveAndNextStepView.setOnClickListener(null);
    btnSaveAndNextStepView = null;
  }
}
