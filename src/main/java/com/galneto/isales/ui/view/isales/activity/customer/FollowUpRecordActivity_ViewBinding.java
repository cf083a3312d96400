/*
 * Binds FollowUpRecordActivity's view fields to the views with matching ids and sends clicks on
 * its five buttons to its onClick. The one-argument constructor searches the activity's decor
 * view, while the two-argument one looks every id up in source and throws when a required view is
 * missing. Each clickable view is kept in a field so unbind can detach its listener, and unbind
 * clears every field and may run only once.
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

public class FollowUpRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private FollowUpRecordActivity target;

  /**
   * Holds btnAdd so unbind can remove its listener; the next four fields do the same for
   * ivCustomerIcon, btnMessage, btnPhone and btnVisit.
   */
  private View view7f0c0026;

  private View view7f0c009a;

  private View view7f0c00e7;

  private View view7f0c012f;

  private View view7f0c0383;

  public FollowUpRecordActivity_ViewBinding(FollowUpRecordActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpRecordActivity_ViewBinding(final FollowUpRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.tvFollowUpDate = Utils.findRequiredViewAsType(source, R.id.tvFollowUpDate, "field 'tvFollowUpDate'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tvSurplus, "field 'tvSurplus'", TextView.class);
    target.llNextTrackTime = Utils.findRequiredViewAsType(source, R.id.llNextTrackTime, "field 'llNextTrackTime'", LinearLayout.class);
    // btnAdd and ivCustomerIcon are both fields and click targets, so each view is found once,
    // cast into its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    view7f0c0026 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    view7f0c009a = view;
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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // btnPhone, btnMessage and btnVisit have no field in the activity; only the listener is bound,
    // and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
    view7f0c012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    view7f0c00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisit, "method 'onClick'");
    view7f0c0383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llEnd = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;
    target.tvFollowUpDate = null;
    target.tvSurplus = null;
    target.llNextTrackTime = null;
    target.btnAdd = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.mTvTitle = null;

    // Each listener is cleared before its reference is dropped, so all five view fields end up
    // null.
    view7f0c0026.setOnClickListener(null);
    view7f0c0026 = null;
    view7f0c009a.setOnClickListener(null);
    view7f0c009a = null;
    view7f0c012f.setOnClickListener(null);
    view7f0c012f = null;
    view7f0c00e7.setOnClickListener(null);
    view7f0c00e7 = null;
    view7f0c0383.setOnClickListener(null);
    view7f0c0383 = null;
  }
}
