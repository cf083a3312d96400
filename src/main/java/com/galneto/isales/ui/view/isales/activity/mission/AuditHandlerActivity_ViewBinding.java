/*
 * Connects the activity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each id in the given root view, casts it to the field's type and assigns
 * it. For the seven clickable ids it installs a debounced listener that forwards to
 * target.onClick. unbind reverses this by nulling the fields and detaching those listeners, and
 * because every lookup is required, a layout lacking one of these ids fails during construction.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AuditHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private AuditHandlerActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared. btnPhone and btnMessage have no field on the activity and are reachable only
   * through these.
   */
  private View tvSaleView;
  private View ivCustomerIconView;
  private View llRemarksView;
  private View tvRightView;
  private View tvLeftView;
  private View btnPhoneView;
  private View btnMessageView;

  /**
   * Uses the activity's decor view as the root, so the content layout must already be set when
   * this runs.
   */
  public AuditHandlerActivity_ViewBinding(AuditHandlerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditHandlerActivity_ViewBinding(final AuditHandlerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field for that error message.
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tvAuditPerson, "field 'tvAuditPerson'", TextView.class);
    target.tvFailType = Utils.findRequiredViewAsType(source, R.id.tvFailType, "field 'tvFailType'", TextView.class);
    target.tvFailCarType = Utils.findRequiredViewAsType(source, R.id.tvFailCarType, "field 'tvFailCarType'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tvFailReason, "field 'tvFailReason'", TextView.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rgResult, "field 'rgResult'", RadioGroup.class);
    // Views that also carry a click handler are found first and then cast, so the same instance
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvSale, "field 'tvSale' and method 'onClick'");
    target.tvSale = Utils.castView(view, R.id.tvSale, "field 'tvSale'", TextView.class);
    tvSaleView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then hands the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    ivCustomerIconView = view;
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
    target.llFailCarType = Utils.findRequiredViewAsType(source, R.id.llFailCarType, "field 'llFailCarType'", LinearLayout.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rlSale, "field 'rlSale'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llRemarks, "field 'llRemarks' and method 'onClick'");
    target.llRemarks = Utils.castView(view, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    llRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tvLeft feeds the field mTvLeft, so the field name and the id differ; unbind clears it
    // under the field name.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mtvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvFailRemarks = Utils.findRequiredViewAsType(source, R.id.tvFailRemarks, "field 'tvFailRemarks'", TextView.class);
    // Listener-only binding: this button has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditHandlerActivity target = this.target;
    // A second call throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the activity drop its references to the views.
    target.tvAuditName = null;
    target.tvAuditPerson = null;
    target.tvFailType = null;
    target.tvFailCarType = null;
    target.tvFailReason = null;
    target.rgResult = null;
    target.tvSale = null;
    target.etRemarks = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.llFailCarType = null;
    target.rlSale = null;
    target.llRemarks = null;
    target.tvFontNumber = null;
    target.tvRight = null;
    target.mTvLeft = null;
    target.mtvTitle = null;
    target.mToolbar = null;
    target.tvFailRemarks = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    ivCustomerIconView.setOnClickListener(null);
    ivCustomerIconView = null;
    llRemarksView.setOnClickListener(null);
    llRemarksView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
