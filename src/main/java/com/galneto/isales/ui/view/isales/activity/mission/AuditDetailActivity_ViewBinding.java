/*
 * Connects AuditDetailActivity's annotated view fields to the views in its layout and routes four
 * clickable views to its onClick. The one-argument constructor searches from the window's decor
 * view, so the layout must already be set. Each lookup is required: a missing id or a view of the
 * wrong type throws, and the message names the field or method. unbind detaches the click
 * listeners, sets every bound field back to null and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings were cleared.
   */
  private AuditDetailActivity target;

  /**
   * These four fields keep the clickable views (ivCustomerIcon, tvLeft, btnPhone and btnMessage,
   * in the order they are assigned below) so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View view7f0a0416;

  private View view7f0a08fc;

  private View view7f0a0153;

  private View view7f0a0131;

  @UiThread
  public AuditDetailActivity_ViewBinding(AuditDetailActivity target) {
    // The decor view is the window's root, so any view in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditDetailActivity_ViewBinding(final AuditDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only in the exception message if the view is missing or is not a
    // TextView.
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tvAuditPerson, "field 'tvAuditPerson'", TextView.class);
    target.tvFailType = Utils.findRequiredViewAsType(source, R.id.tvFailType, "field 'tvFailType'", TextView.class);
    target.tvFailCarType = Utils.findRequiredViewAsType(source, R.id.tvFailCarType, "field 'tvFailCarType'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tvFailReason, "field 'tvFailReason'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", TextView.class);
    target.rlFailCarType = Utils.findRequiredViewAsType(source, R.id.rlFailCarType, "field 'rlFailCarType'", LinearLayout.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rlSale, "field 'rlSale'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    view7f0a0416 = view;
    // The debouncing listener ignores further clicks on bound views until the current click has
    // been handled, so a double tap does not open two screens or start two calls.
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
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tvLeft, "field 'mTvLeft'", ImageButton.class);
    view7f0a08fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mtvTitle'", TextView.class);
    target.tvFailRemarks = Utils.findRequiredViewAsType(source, R.id.tvFailRemarks, "field 'tvFailRemarks'", TextView.class);
    // btnPhone and btnMessage have no field in the activity; only their listener is set, and the
    // reference is kept just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeat call fail at the check above.
    this.target = null;

    target.tvAuditName = null;
    target.tvAuditPerson = null;
    target.tvFailType = null;
    target.tvFailCarType = null;
    target.tvFailReason = null;
    target.tvResult = null;
    target.tvSale = null;
    target.etRemarks = null;
    target.rlFailCarType = null;
    target.rlSale = null;
    target.toolbar = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.mTvLeft = null;
    target.mtvTitle = null;
    target.tvFailRemarks = null;

    // Removing the listeners drops the anonymous classes that point back at the activity, so the
    // views no longer hold it.
    view7f0a0416.setOnClickListener(null);
    view7f0a0416 = null;
    view7f0a08fc.setOnClickListener(null);
    view7f0a08fc = null;
    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
  }
}
