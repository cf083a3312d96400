/*
 * Wires the views of OrderHandleActivity's window into its fields and routes clicks on seven views
 * to its single onClick method, then undoes all of that in unbind. The one-argument constructor
 * uses the window's decor view as the root and delegates to the two-argument one. That constructor
 * looks up each id under the root, casts the view and stores it on the activity. For clickable
 * views it also keeps the view here so the listener can be removed later. unbind must run once,
 * after binding; a second call throws because the target reference has already been cleared.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class OrderHandleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null here is how a repeated unbind
   * is detected.
   */
  private OrderHandleActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity also holds the same view in
   * ivCustomerIcon.
   */
  private View ivCustomerIconView;

  private View llRemarksView;

  private View tvRightView;

  private View tvLeftView;

  /**
   * btnPhone, btnMessage and btnOrder have no field on the activity, so these references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View btnPhoneView;

  private View btnMessageView;

  private View btnOrderView;

  /**
   * Binds against the whole window, so every id below must exist under the decor view once the
   * content view has been set.
   */
  @UiThread
  public OrderHandleActivity_ViewBinding(OrderHandleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHandleActivity_ViewBinding(final OrderHandleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. A layout change that drops or retypes one of these views therefore fails here, rather
    // than later with a null field.
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tvAuditPerson, "field 'tvAuditPerson'", TextView.class);
    target.tvFailType = Utils.findRequiredViewAsType(source, R.id.tvFailType, "field 'tvFailType'", TextView.class);
    target.tvFailCarType = Utils.findRequiredViewAsType(source, R.id.tvFailCarType, "field 'tvFailCarType'", TextView.class);
    target.tvSaleorderindex = Utils.findRequiredViewAsType(source, R.id.tvSaleorderindex, "field 'tvSaleorderindex'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tvFailReason, "field 'tvFailReason'", TextView.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rgResult, "field 'rgResult'", RadioGroup.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    // Reused for every view that needs a click listener; its value is copied into the matching
    // View field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    ivCustomerIconView = view;
    // All seven listeners forward to the same target.onClick, so the activity must tell them apart
    // by the clicked view's id. The debouncing listener drops a click that arrives before the
    // previous one has been handled.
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
    // The layout id is tvLeft but the activity field is mTvLeft, so both sides must change
    // together if either is renamed.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id toolbarTitle is stored in mtvTitle on the activity.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mtvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // Listener-only binding: the view must exist, but nothing is stored on the activity.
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
    view = Utils.findRequiredView(source, R.id.btnOrder, "method 'onClick'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so a subclass that overrides unbind still runs this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call hits the check above and throws instead of
    // reaching the already-cleared views.
    this.target = null;

    // Drops the activity's references to every bound view, including the ones also held here for
    // their listeners.
    target.tvAuditName = null;
    target.tvAuditPerson = null;
    target.tvFailType = null;
    target.tvFailCarType = null;
    target.tvSaleorderindex = null;
    target.tvFailReason = null;
    target.rgResult = null;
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
    target.llRemarks = null;
    target.tvFontNumber = null;
    target.tvRight = null;
    target.mTvLeft = null;
    target.mtvTitle = null;
    target.mToolbar = null;
    target.tvRemark = null;

    // Removing each listener releases the anonymous listener that captured target, and then the
    // reference held here is dropped.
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
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
