/*
 * Binds VisitRecordActivity's views and click handlers from a root view and clears them on unbind.
 * The constructor looks up each required view by id and assigns it to the matching field of the
 * target; the quoted text names the field in the error raised when a view is missing or of the
 * wrong type. The icon, visit-handle, phone and message views route clicks to target.onClick
 * through a debouncing listener, and those four views are kept here so unbind can detach them.
 * unbind works once; a second call throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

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
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class VisitRecordActivity_ViewBinding implements Unbinder {
  private VisitRecordActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners.
   */
  private View ivCustomerIconView;

  private View btnVisitHandleView;

  private View btnPhoneView;

  private View btnMessageView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public VisitRecordActivity_ViewBinding(VisitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitRecordActivity_ViewBinding(final VisitRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The icon is both a field and a click source, so it is found untyped, then cast for the field
    // while the raw view receives the listener.
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    ivCustomerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivCustomerLevel = Utils.findRequiredViewAsType(source, R.id.ivCustomerLevel, "field 'ivCustomerLevel'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvIntentionModels = Utils.findRequiredViewAsType(source, R.id.tvIntentionModels, "field 'tvIntentionModels'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'mTvDateTitle'", TextView.class);
    target.mTvFollowUpDate = Utils.findRequiredViewAsType(source, R.id.tvFollowUpDate, "field 'mTvFollowUpDate'", TextView.class);
    target.mTvSurplus = Utils.findRequiredViewAsType(source, R.id.tvSurplus, "field 'mTvSurplus'", TextView.class);
    target.mLlFollowUpDate = Utils.findRequiredViewAsType(source, R.id.llFollowUpDate, "field 'mLlFollowUpDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVisitHandle, "field 'mBtnVisitHandle' and method 'onClick'");
    target.mBtnVisitHandle = Utils.castView(view, R.id.btnVisitHandle, "field 'mBtnVisitHandle'", ImageButton.class);
    btnVisitHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Phone and message buttons have no field on the target; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VisitRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from reaching these views after unbind.
    target.mToolbar = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.mTvTitle = null;
    target.mTvDateTitle = null;
    target.mTvFollowUpDate = null;
    target.mTvSurplus = null;
    target.mLlFollowUpDate = null;
    target.mBtnVisitHandle = null;

    // Detaching the listeners drops the views' references back to the target through the anonymous
    // listeners.
    ivCustomerIconView.setOnClickListener(null);
    ivCustomerIconView = null;
    btnVisitHandleView.setOnClickListener(null);
    btnVisitHandleView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
