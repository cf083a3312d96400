/*
 * Connects HandleInvitActivity's annotated fields and its onClick handler to the views of its
 * layout, and releases them again. The constructor looks up every view by id in the given root and
 * casts each to its field's type. For the four clickable views it also installs a listener that
 * forwards to target.onClick. Those four views are kept in fields so that unbind can detach their
 * listeners after it nulls every view field on the target. A binding is single use: unbind clears
 * the target reference, so a second call throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class HandleInvitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HandleInvitActivity target;

  /**
   * Views that carry forwarding click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131165510;

  private View view2131165595;

  private View view2131165547;

  private View view2131165558;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  public HandleInvitActivity_ViewBinding(HandleInvitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandleInvitActivity_ViewBinding(final HandleInvitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field from the description string, when the id is missing
    // from source or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvCreateData = Utils.findRequiredViewAsType(source, R.id.tvCreateData, "field 'tvCreateData'", TextView.class);
    target.tvInvitType = Utils.findRequiredViewAsType(source, R.id.tvInvitType, "field 'tvInvitType'", TextView.class);
    target.tvInvitTime = Utils.findRequiredViewAsType(source, R.id.tvInvitTime, "field 'tvInvitTime'", TextView.class);
    target.tvInvitRemarks = Utils.findRequiredViewAsType(source, R.id.tvInvitRemarks, "field 'tvInvitRemarks'", TextView.class);
    target.rgMake = Utils.findRequiredViewAsType(source, R.id.rgMake, "field 'rgMake'", RadioGroup.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // Clickable views are fetched untyped first, cast for the field, then remembered and given a
    // listener; the description names both the field and onClick because both depend on this view.
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    view2131165510 = view;
    // The debouncing listener drops a click that follows right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCustomerLevel = Utils.findRequiredViewAsType(source, R.id.ivCustomerLevel, "field 'ivCustomerLevel'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvIntentionModels = Utils.findRequiredViewAsType(source, R.id.tvIntentionModels, "field 'tvIntentionModels'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.mRlCustomerHeader = Utils.findRequiredViewAsType(source, R.id.rlCustomerHeader, "field 'mRlCustomerHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPhone, "field 'mBtnPhone' and method 'onClick'");
    target.mBtnPhone = Utils.castView(view, R.id.btnPhone, "field 'mBtnPhone'", ImageView.class);
    view2131165595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'mBtnMessage' and method 'onClick'");
    target.mBtnMessage = Utils.castView(view, R.id.btnMessage, "field 'mBtnMessage'", ImageView.class);
    view2131165558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnCustomerDetails is bound as a plain field with no click listener.
    target.mBtnCustomerDetails = Utils.findRequiredViewAsType(source, R.id.btnCustomerDetails, "field 'mBtnCustomerDetails'", LinearLayout.class);
    target.mCbMake = Utils.findRequiredViewAsType(source, R.id.cbMake, "field 'mCbMake'", RadioButton.class);
    target.mCbNotMake = Utils.findRequiredViewAsType(source, R.id.cbNotMake, "field 'mCbNotMake'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnRemarks, "field 'mBtnRemarks' and method 'onClick'");
    target.mBtnRemarks = Utils.castView(view, R.id.btnRemarks, "field 'mBtnRemarks'", LinearLayout.class);
    view2131165547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandleInvitActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the view tree.
    target.mToolbar = null;
    target.tvCreateData = null;
    target.tvInvitType = null;
    target.tvInvitTime = null;
    target.tvInvitRemarks = null;
    target.rgMake = null;
    target.etRemarks = null;
    target.tvFontNumber = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.mRlCustomerHeader = null;
    target.mBtnPhone = null;
    target.mBtnMessage = null;
    target.mBtnCustomerDetails = null;
    target.mCbMake = null;
    target.mCbNotMake = null;
    target.mBtnRemarks = null;

    // Removes each forwarding listener so the views no longer reach the target through it.
    view2131165510.setOnClickListener(null);
    view2131165510 = null;
    view2131165595.setOnClickListener(null);
    view2131165595 = null;
    view2131165558.setOnClickListener(null);
    view2131165558 = null;
    view2131165547.setOnClickListener(null);
    view2131165547 = null;
  }
}
