/*
 * Looks up each view InsuranceDetailsActivity needs from a root view, stores it in the activity's
 * fields, and routes clicks on tvEdit, btnAdd and btnEditInsurance to the activity's single
 * onClick(View) handler. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set or the required lookups fail. The three clickable views
 * are kept in fields of this object so unbind() can detach their listeners later. unbind() also
 * nulls every view field on the activity and may be called only once.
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

public class InsuranceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private InsuranceDetailsActivity target;

  /**
   * These three views are kept only so unbind() can remove their click listeners.
   */
  private View tvEditView;

  private View btnAddView;

  /**
   * btnEditInsurance has no field on the activity, so this reference is the only place it is held.
   */
  private View btnEditInsuranceView;

  public InsuranceDetailsActivity_ViewBinding(InsuranceDetailsActivity target) {
    // Binds against the whole window, so any view in the activity's inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceDetailsActivity_ViewBinding(final InsuranceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error message.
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
    // Clickable views are fetched once as a plain View so the same reference can be cast into the
    // field, stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsuranceSituation = Utils.findRequiredViewAsType(source, R.id.tvInsuranceSituation, "field 'tvInsuranceSituation'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tvInsuranceCompany, "field 'tvInsuranceCompany'", TextView.class);
    target.tvStarting = Utils.findRequiredViewAsType(source, R.id.tvStarting, "field 'tvStarting'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'tvExpire'", TextView.class);
    target.tvRecordText = Utils.findRequiredViewAsType(source, R.id.tvRecordText, "field 'tvRecordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvRecordList = Utils.findRequiredViewAsType(source, R.id.lvRecordList, "field 'lvRecordList'", ScrollListView.class);
    target.ivStateImage = Utils.findRequiredViewAsType(source, R.id.ivStateImage, "field 'ivStateImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Bound for its click only; the activity gets no field for this view, so onClick has to tell
    // it apart by its id.
    view = Utils.findRequiredView(source, R.id.btnEditInsurance, "method 'onClick'");
    btnEditInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceDetailsActivity target = this.target;
    // Guards against a second unbind(): target is nulled right below, so a repeat call finds null
    // and throws.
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
    target.tvEdit = null;
    target.tvInsuranceSituation = null;
    target.tvInsuranceCompany = null;
    target.tvStarting = null;
    target.tvExpire = null;
    target.tvRecordText = null;
    target.btnAdd = null;
    target.lvRecordList = null;
    target.ivStateImage = null;
    target.mTvTitle = null;

    // Listeners are removed because each anonymous listener captures the activity, and leaving
    // them on the views would keep the activity reachable through them.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnEditInsuranceView.setOnClickListener(null);
    btnEditInsuranceView = null;
  }
}
