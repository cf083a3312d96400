/*
 * Binds OrderDetailActivity's annotated fields to views in its layout and sends taps on five views
 * to the activity's single onClick, which tells them apart by view id. The one-argument
 * constructor searches the window's decor view, so the content layout must be set before binding.
 * Every lookup is required: a missing id or a view of another type makes binding fail at once,
 * naming the field. unbind nulls every field and detaches every listener, and it can run only
 * once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These references are kept only so unbind can detach listeners: ivCustomerIcon here, then
   * btnPhone, tvLeft, btnMessage and btnOrder in the fields below.
   */
  private View view2131362838;

  private View view2131362131;

  private View view2131364092;

  private View view2131362097;

  private View view2131362118;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tvAuditPerson, "field 'tvAuditPerson'", TextView.class);
    target.tvFailType = Utils.findRequiredViewAsType(source, R.id.tvFailType, "field 'tvFailType'", TextView.class);
    target.tvFailCarType = Utils.findRequiredViewAsType(source, R.id.tvFailCarType, "field 'tvFailCarType'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tvFailReason, "field 'tvFailReason'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", TextView.class);
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.etSuggestion, "field 'etSuggestion'", TextView.class);
    // Both layouts must still exist in the layout, because required lookups fail when an id is
    // absent.
    target.rlFailCarType = Utils.findRequiredViewAsType(source, R.id.rlFailCarType, "field 'rlFailCarType'", LinearLayout.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rlSale, "field 'rlSale'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ivCustomerIcon is both a field and a click source, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    view2131362838 = view;
    // Each listener forwards the tapped view itself, so onClick can switch on its id. Debouncing
    // drops repeat taps that land before clicks are re-enabled, so one burst of taps opens one
    // screen.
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
    // tvLeft is bound as an ImageButton despite its name. A layout view of another type would fail
    // the cast.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tvLeft, "field 'mTvLeft'", ImageButton.class);
    view2131364092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // btnPhone, btnMessage and btnOrder get a listener but no field, so each found view is kept
    // only in its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrder, "method 'onClick'");
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.tvAuditName = null;
    target.tvAuditPerson = null;
    target.tvFailType = null;
    target.tvFailCarType = null;
    target.tvFailReason = null;
    target.tvResult = null;
    target.tvSale = null;
    target.etRemarks = null;
    target.etSuggestion = null;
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
    target.mToolbarTitle = null;
    target.mTvRight = null;
    target.tvRemark = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep it
    // reachable from the views.
    view2131362838.setOnClickListener(null);
    view2131362838 = null;
    view2131364092.setOnClickListener(null);
    view2131364092 = null;
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
  }
}
