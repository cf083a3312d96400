/*
 * Finds the views MatterDetailsActivity declares with @BindView in a root view, assigns them to
 * its fields, and sends btnAdd clicks to its onClick(View). The one-argument constructor searches
 * the window's decor view, so the content view must already be set. unbind() clears all those
 * fields and the btnAdd listener, and it throws if called a second time.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ScrollListView;

public class MatterDetailsActivity_ViewBinding implements Unbinder {
  private MatterDetailsActivity target;

  /**
   * Kept only so unbind() can detach the click listener; btnAdd is the only clickable view bound
   * here.
   */
  private View btnAddView;

  public MatterDetailsActivity_ViewBinding(MatterDetailsActivity target) {
    // Binds against the whole window, so any view in the activity's inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MatterDetailsActivity_ViewBinding(final MatterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvAgencyNumber = Utils.findRequiredViewAsType(source, R.id.tvAgencyNumber, "field 'tvAgencyNumber'", TextView.class);
    target.tvAgencyDate = Utils.findRequiredViewAsType(source, R.id.tvAgencyDate, "field 'tvAgencyDate'", TextView.class);
    target.tvSalenoNumber = Utils.findRequiredViewAsType(source, R.id.tvSalenoNumber, "field 'tvSalenoNumber'", TextView.class);
    target.tvTwoFinancial = Utils.findRequiredViewAsType(source, R.id.tvTwoFinancial, "field 'tvTwoFinancial'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvFrameNumber = Utils.findRequiredViewAsType(source, R.id.tvFrameNumber, "field 'tvFrameNumber'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tvSalesName, "field 'tvSalesName'", TextView.class);
    target.tvSalesDate = Utils.findRequiredViewAsType(source, R.id.tvSalesDate, "field 'tvSalesDate'", TextView.class);
    target.tvMatter = Utils.findRequiredViewAsType(source, R.id.tvMatter, "field 'tvMatter'", TextView.class);
    target.tvRecordText = Utils.findRequiredViewAsType(source, R.id.tvRecordText, "field 'tvRecordText'", TextView.class);
    // btnAdd is fetched once as a plain View so the same reference can be cast into the field,
    // kept for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    // The debouncing listener means a rapid double tap calls onClick once and does not open
    // HandleAgencyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvRecordList = Utils.findRequiredViewAsType(source, R.id.lvRecordList, "field 'lvRecordList'", ScrollListView.class);
    target.ivStateImage = Utils.findRequiredViewAsType(source, R.id.ivStateImage, "field 'ivStateImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MatterDetailsActivity target = this.target;
    // target is set to null just below, so a repeated unbind() finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvAgencyNumber = null;
    target.tvAgencyDate = null;
    target.tvSalenoNumber = null;
    target.tvTwoFinancial = null;
    target.tvCustomer = null;
    target.tvFrameNumber = null;
    target.tvModels = null;
    target.tvSalesName = null;
    target.tvSalesDate = null;
    target.tvMatter = null;
    target.tvRecordText = null;
    target.btnAdd = null;
    target.lvRecordList = null;
    target.ivStateImage = null;
    target.mTvTitle = null;

    // Removing the listener drops its captured reference to the activity, so the view no longer
    // keeps the activity reachable.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
