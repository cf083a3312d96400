/*
 * Binds the customer filter screen's widgets to fields of a CustomerFilterActivity and sends
 * clicks on fifteen of them to that activity's single onClick method. The constructor looks up
 * every view by resource id in the given root, casts it to the field's declared type and stores it
 * on the activity. For each clickable view it also keeps its own reference, so that unbind can
 * still detach the listener after the activity's fields have been cleared. Create one instance
 * after the layout is inflated. Call unbind exactly once, when the views are no longer used.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps the returned object and later calls
 * unbind on it to release the view references held by the activity.
 */
public class CustomerFilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value to detect and reject a
   * second call.
   */
  private CustomerFilterActivity target;

  /**
   * This and the other *View fields below hold the clickable views only so that unbind can remove
   * their click listeners; the activity's own fields are nulled before that step and cannot be
   * used for it.
   */
  private View tvTitleCancelView;

  private View tvTitleConfirmView;

  private View tvCustomerLevelView;

  private View tvSaleContantView;

  private View tvFollowCountView;

  private View tvTestDraiveCountView;

  private View tvCarModeView;

  private View tvBuyTypeView;

  private View tvZoneView;

  private View tvNextFollowDateStartView;

  private View tvNextFollowDateEndView;

  private View tvCreateDateStartView;

  private View tvCreateDateEndView;

  private View tvLastFollowDateStartView;

  private View tvLastFollowDateEndView;

  /**
   * Searches the window's decor view, so the whole window hierarchy is covered; the activity must
   * already have set its content view, or the first required lookup throws.
   */
  public CustomerFilterActivity_ViewBinding(CustomerFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent or has
   * the wrong type. A throw leaves the fields already assigned in place and returns no Unbinder,
   * so nothing will clear them.
   */
  public CustomerFilterActivity_ViewBinding(final CustomerFilterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so an error message covers both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.tvTitleCancel, "field 'tvTitleCancel' and method 'onClick'");
    // Re-checks the already found view against TextView rather than doing a second lookup by id.
    target.tvTitleCancel = Utils.castView(view, R.id.tvTitleCancel, "field 'tvTitleCancel'", TextView.class);
    tvTitleCancelView = view;
    // All fifteen listeners call the same target.onClick with the clicked view, so the activity
    // must tell them apart by view id. Debouncing drops any further click on any debounced view
    // until the current click's reset has run on the main thread, which stops double taps from
    // opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the activity reachable until unbind clears it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleConfirm, "field 'tvTitleConfirm' and method 'onClick'");
    target.tvTitleConfirm = Utils.castView(view, R.id.tvTitleConfirm, "field 'tvTitleConfirm'", TextView.class);
    tvTitleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomerLevel, "field 'tvCustomerLevel' and method 'onClick'");
    target.tvCustomerLevel = Utils.castView(view, R.id.tvCustomerLevel, "field 'tvCustomerLevel'", TextView.class);
    tvCustomerLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaleContant, "field 'tvSaleContant' and method 'onClick'");
    target.tvSaleContant = Utils.castView(view, R.id.tvSaleContant, "field 'tvSaleContant'", TextView.class);
    tvSaleContantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowCount, "field 'tvFollowCount' and method 'onClick'");
    target.tvFollowCount = Utils.castView(view, R.id.tvFollowCount, "field 'tvFollowCount'", TextView.class);
    tvFollowCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestDraiveCount, "field 'tvTestDraiveCount' and method 'onClick'");
    target.tvTestDraiveCount = Utils.castView(view, R.id.tvTestDraiveCount, "field 'tvTestDraiveCount'", TextView.class);
    tvTestDraiveCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarMode, "field 'tvCarMode' and method 'onClick'");
    target.tvCarMode = Utils.castView(view, R.id.tvCarMode, "field 'tvCarMode'", TextView.class);
    tvCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyType, "field 'tvBuyType' and method 'onClick'");
    target.tvBuyType = Utils.castView(view, R.id.tvBuyType, "field 'tvBuyType'", TextView.class);
    tvBuyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZone, "field 'tvZone' and method 'onClick'");
    target.tvZone = Utils.castView(view, R.id.tvZone, "field 'tvZone'", TextView.class);
    tvZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextFollowDateStart, "field 'tvNextFollowDateStart' and method 'onClick'");
    target.tvNextFollowDateStart = Utils.castView(view, R.id.tvNextFollowDateStart, "field 'tvNextFollowDateStart'", TextView.class);
    tvNextFollowDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextFollowDateEnd, "field 'tvNextFollowDateEnd' and method 'onClick'");
    target.tvNextFollowDateEnd = Utils.castView(view, R.id.tvNextFollowDateEnd, "field 'tvNextFollowDateEnd'", TextView.class);
    tvNextFollowDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateDateStart, "field 'tvCreateDateStart' and method 'onClick'");
    target.tvCreateDateStart = Utils.castView(view, R.id.tvCreateDateStart, "field 'tvCreateDateStart'", TextView.class);
    tvCreateDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateDateEnd, "field 'tvCreateDateEnd' and method 'onClick'");
    target.tvCreateDateEnd = Utils.castView(view, R.id.tvCreateDateEnd, "field 'tvCreateDateEnd'", TextView.class);
    tvCreateDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title labels and dividers are only stored, with no listener. Dividers stay plain View
    // because only generic View operations are expected on them.
    target.tvTitleCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tvTitleCustomerLevel, "field 'tvTitleCustomerLevel'", TextView.class);
    target.dividerCustomerLevel = Utils.findRequiredView(source, R.id.dividerCustomerLevel, "field 'dividerCustomerLevel'");
    target.tvTitleSaleContant = Utils.findRequiredViewAsType(source, R.id.tvTitleSaleContant, "field 'tvTitleSaleContant'", TextView.class);
    target.dividerSaleContant = Utils.findRequiredView(source, R.id.dividerSaleContant, "field 'dividerSaleContant'");
    target.tvTitleFollowCount = Utils.findRequiredViewAsType(source, R.id.tvTitleFollowCount, "field 'tvTitleFollowCount'", TextView.class);
    target.dividerFollowCount = Utils.findRequiredView(source, R.id.dividerFollowCount, "field 'dividerFollowCount'");
    target.tvTitleTestDraiveCount = Utils.findRequiredViewAsType(source, R.id.tvTitleTestDraiveCount, "field 'tvTitleTestDraiveCount'", TextView.class);
    target.dividerTestDraiveCount = Utils.findRequiredView(source, R.id.dividerTestDraiveCount, "field 'dividerTestDraiveCount'");
    target.tvTitleCarMode = Utils.findRequiredViewAsType(source, R.id.tvTitleCarMode, "field 'tvTitleCarMode'", TextView.class);
    target.dividerCarMode = Utils.findRequiredView(source, R.id.dividerCarMode, "field 'dividerCarMode'");
    target.tvTitleBuyType = Utils.findRequiredViewAsType(source, R.id.tvTitleBuyType, "field 'tvTitleBuyType'", TextView.class);
    target.dividerBuyType = Utils.findRequiredView(source, R.id.dividerBuyType, "field 'dividerBuyType'");
    target.tvTitleZone = Utils.findRequiredViewAsType(source, R.id.tvTitleZone, "field 'tvTitleZone'", TextView.class);
    target.dividerZone = Utils.findRequiredView(source, R.id.dividerZone, "field 'dividerZone'");
    // The last-follow date pair is bound after the title and divider block. Every lookup is
    // independent, so this order does not matter beyond which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tvLastFollowDateStart, "field 'tvLastFollowDateStart' and method 'onClick'");
    target.tvLastFollowDateStart = Utils.castView(view, R.id.tvLastFollowDateStart, "field 'tvLastFollowDateStart'", TextView.class);
    tvLastFollowDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLastFollowDateEnd, "field 'tvLastFollowDateEnd' and method 'onClick'");
    target.tvLastFollowDateEnd = Utils.castView(view, R.id.tvLastFollowDateEnd, "field 'tvLastFollowDateEnd'", TextView.class);
    tvLastFollowDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the resource id: mTvTitle comes from R.id.tvTitle, and mToolbar
    // from R.id.toolbar cast to RelativeLayout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    // The two text inputs have no listener; the activity reads their text itself when it needs it.
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.etFollowUpKeywords = Utils.findRequiredViewAsType(source, R.id.etFollowUpKeywords, "field 'etFollowUpKeywords'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second unbind then fails fast instead
    // of clearing fields twice.
    CustomerFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree. Any later use of these
    // fields in the activity sees null.
    target.tvTitleCancel = null;
    target.tvTitleConfirm = null;
    target.tvCustomerLevel = null;
    target.tvSaleContant = null;
    target.tvFollowCount = null;
    target.tvTestDraiveCount = null;
    target.tvCarMode = null;
    target.tvBuyType = null;
    target.tvZone = null;
    target.tvNextFollowDateStart = null;
    target.tvNextFollowDateEnd = null;
    target.tvCreateDateStart = null;
    target.tvCreateDateEnd = null;
    target.tvTitleCustomerLevel = null;
    target.dividerCustomerLevel = null;
    target.tvTitleSaleContant = null;
    target.dividerSaleContant = null;
    target.tvTitleFollowCount = null;
    target.dividerFollowCount = null;
    target.tvTitleTestDraiveCount = null;
    target.dividerTestDraiveCount = null;
    target.tvTitleCarMode = null;
    target.dividerCarMode = null;
    target.tvTitleBuyType = null;
    target.dividerBuyType = null;
    target.tvTitleZone = null;
    target.dividerZone = null;
    target.tvLastFollowDateStart = null;
    target.tvLastFollowDateEnd = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.etCustomerName = null;
    target.etFollowUpKeywords = null;

    // Detaching each listener through the saved view breaks the link from the view back to the
    // activity captured in the anonymous listener. The saved reference is then dropped as well.
    tvTitleCancelView.setOnClickListener(null);
    tvTitleCancelView = null;
    tvTitleConfirmView.setOnClickListener(null);
    tvTitleConfirmView = null;
    tvCustomerLevelView.setOnClickListener(null);
    tvCustomerLevelView = null;
    tvSaleContantView.setOnClickListener(null);
    tvSaleContantView = null;
    tvFollowCountView.setOnClickListener(null);
    tvFollowCountView = null;
    tvTestDraiveCountView.setOnClickListener(null);
    tvTestDraiveCountView = null;
    tvCarModeView.setOnClickListener(null);
    tvCarModeView = null;
    tvBuyTypeView.setOnClickListener(null);
    tvBuyTypeView = null;
    tvZoneView.setOnClickListener(null);
    tvZoneView = null;
    tvNextFollowDateStartView.setOnClickListener(null);
    tvNextFollowDateStartView = null;
    tvNextFollowDateEndView.setOnClickListener(null);
    tvNextFollowDateEndView = null;
    tvCreateDateStartView.setOnClickListener(null);
    tvCreateDateStartView = null;
    tvCreateDateEndView.setOnClickListener(null);
    tvCreateDateEndView = null;
    tvLastFollowDateStartView.setOnClickListener(null);
    tvLastFollowDateStartView = null;
    tvLastFollowDateEndView.setOnClickListener(null);
    tvLastFollowDateEndView = null;
  }
}
