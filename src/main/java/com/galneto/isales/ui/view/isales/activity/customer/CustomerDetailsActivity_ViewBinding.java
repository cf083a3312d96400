/*
 * Connects CustomerDetailsActivity to its layout. The constructor looks up every bound view in the
 * given root, stores each one in the activity's fields, and routes clicks on the header image and
 * the llPartTwo row to the activity's onClick. The two clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every field and can run only once per binding.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CustomerDetailsActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity's own field for the same view
   * is cleared separately.
   */
  private View ivCustomerHeaderView;

  /**
   * The llPartTwo row has no field in the activity, so this reference is the only handle used to
   * detach its listener.
   */
  private View llPartTwoView;

  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.inputCompanyName, "field 'inputCompanyName'", TextView.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.inputContact, "field 'inputContact'", TextView.class);
    target.inputContactMobile = Utils.findRequiredViewAsType(source, R.id.inputContactMobile, "field 'inputContactMobile'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tvContactAddress, "field 'tvContactAddress'", TextView.class);
    target.inputContactAddressDetail = Utils.findRequiredViewAsType(source, R.id.inputContactAddressDetail, "field 'inputContactAddressDetail'", TextView.class);
    target.tvIntentMode = Utils.findRequiredViewAsType(source, R.id.tvIntentMode, "field 'tvIntentMode'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tvBuyType, "field 'tvBuyType'", TextView.class);
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tvCustomerSource, "field 'tvCustomerSource'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    // The header image is both a field and a click source, so it is found once, cast for the
    // field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivCustomerHeader, "field 'ivCustomerHeader' and method 'onClick'");
    target.ivCustomerHeader = Utils.castView(view, R.id.ivCustomerHeader, "field 'ivCustomerHeader'", ImageView.class);
    ivCustomerHeaderView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCustomerDes = Utils.findRequiredViewAsType(source, R.id.tvCustomerDes, "field 'tvCustomerDes'", TextView.class);
    target.inputCustomerRemark = Utils.findRequiredViewAsType(source, R.id.inputCustomerRemark, "field 'inputCustomerRemark'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.llPartTwoContent = Utils.findRequiredViewAsType(source, R.id.llPartTwoContent, "field 'llPartTwoContent'", LinearLayout.class);
    target.inputIM = Utils.findRequiredViewAsType(source, R.id.inputIM, "field 'inputIM'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tvMarriage, "field 'tvMarriage'", TextView.class);
    target.tvHasChild = Utils.findRequiredViewAsType(source, R.id.tvHasChild, "field 'tvHasChild'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvVisitPlace = Utils.findRequiredViewAsType(source, R.id.tvVisitPlace, "field 'tvVisitPlace'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tvVisitTime, "field 'tvVisitTime'", TextView.class);
    target.inputReference = Utils.findRequiredViewAsType(source, R.id.inputReference, "field 'inputReference'", TextView.class);
    target.inputReferenceMobile = Utils.findRequiredViewAsType(source, R.id.inputReferenceMobile, "field 'inputReferenceMobile'", TextView.class);
    target.inputReferenceRemark = Utils.findRequiredViewAsType(source, R.id.inputReferenceRemark, "field 'inputReferenceRemark'", TextView.class);
    target.inputAge = Utils.findRequiredViewAsType(source, R.id.inputAge, "field 'inputAge'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.llPartTwoLayout = Utils.findRequiredViewAsType(source, R.id.llPartTwoLayout, "field 'llPartTwoLayout'", LinearLayout.class);
    target.ivPartTwo = Utils.findRequiredViewAsType(source, R.id.ivPartTwo, "field 'ivPartTwo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTitleEdit = Utils.findRequiredViewAsType(source, R.id.tvTitleEdit, "field 'mTvTitleEdit'", TextView.class);
    target.tvCompareIntentMode = Utils.findRequiredViewAsType(source, R.id.tvCompareIntentMode, "field 'tvCompareIntentMode'", TextView.class);
    // llPartTwo is looked up only for its listener; both clickable views call the same onClick,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.llPartTwo, "method 'onClick'");
    llPartTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops holding the activity while a local
    // copy finishes the work.
    this.target = null;

    // From here on every bound view field in the activity is null, so the activity must not touch
    // its views after unbind.
    target.mToolbar = null;
    target.scrollView = null;
    target.tvCustomerType = null;
    target.tvSex = null;
    target.inputCompanyName = null;
    target.inputContact = null;
    target.inputContactMobile = null;
    target.tvContactAddress = null;
    target.inputContactAddressDetail = null;
    target.tvIntentMode = null;
    target.tvBuyType = null;
    target.tvCustomerSource = null;
    target.tvChannel = null;
    target.ivCustomerHeader = null;
    target.tvCustomerDes = null;
    target.inputCustomerRemark = null;
    target.tvEmail = null;
    target.llPartTwoContent = null;
    target.inputIM = null;
    target.tvMarriage = null;
    target.tvHasChild = null;
    target.tvBirthday = null;
    target.tvVisitPlace = null;
    target.tvVisitTime = null;
    target.inputReference = null;
    target.inputReferenceMobile = null;
    target.inputReferenceRemark = null;
    target.inputAge = null;
    target.tvPosition = null;
    target.llPartTwoLayout = null;
    target.ivPartTwo = null;
    target.mTvTitle = null;
    target.mTvTitleEdit = null;
    target.tvCompareIntentMode = null;

    // Listeners are detached first so the views no longer reach the activity through their
    // anonymous listeners, and only then are the references dropped.
    ivCustomerHeaderView.setOnClickListener(null);
    ivCustomerHeaderView = null;
    llPartTwoView.setOnClickListener(null);
    llPartTwoView = null;
  }
}
