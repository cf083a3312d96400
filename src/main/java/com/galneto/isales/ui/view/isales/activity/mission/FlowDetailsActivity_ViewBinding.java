/*
 * Finds the 22 views of FlowDetailsActivity's layout under source and stores each in the matching
 * target field. Unlike the delivery screen's binding, it attaches no listeners: the toolbar
 * navigation and btnEdit handlers are set by the activity itself in initViewsAndEvents. So unbind
 * only needs to clear the target reference and null every field, and it succeeds only once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FlowDetailsActivity_ViewBinding implements Unbinder {
  private FlowDetailsActivity target;

  public FlowDetailsActivity_ViewBinding(FlowDetailsActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FlowDetailsActivity_ViewBinding(FlowDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, naming the field in the
    // message. The layout must therefore contain every id here, including tvTitle.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound as a plain TextView; the activity gives it its click handler and text color.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tvFlowType, "field 'tvFlowType'", TextView.class);
    target.tvContactTime = Utils.findRequiredViewAsType(source, R.id.tvContactTime, "field 'tvContactTime'", TextView.class);
    target.tvReception = Utils.findRequiredViewAsType(source, R.id.tvReception, "field 'tvReception'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.tvFlowState = Utils.findRequiredViewAsType(source, R.id.tvFlowState, "field 'tvFlowState'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tvLeaveTime, "field 'tvLeaveTime'", TextView.class);
    target.tvContactLength = Utils.findRequiredViewAsType(source, R.id.tvContactLength, "field 'tvContactLength'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tvStoreState, "field 'tvStoreState'", TextView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tvStoreNumber, "field 'tvStoreNumber'", TextView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tvModeName, "field 'tvModeName'", TextView.class);
    target.tvInformationChannel = Utils.findRequiredViewAsType(source, R.id.tvInformationChannel, "field 'tvInformationChannel'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvLeaveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvLeaveTimeTitle, "field 'tvLeaveTimeTitle'", TextView.class);
    target.tvStoreStateTitle = Utils.findRequiredViewAsType(source, R.id.tvStoreStateTitle, "field 'tvStoreStateTitle'", TextView.class);
    // The only container bound here; loadData toggles its visibility by contact type.
    target.llStoreNumber = Utils.findRequiredViewAsType(source, R.id.llStoreNumber, "field 'llStoreNumber'", LinearLayout.class);
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tvCustomerSource, "field 'tvCustomerSource'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FlowDetailsActivity target = this.target;
    // Throws on a repeated call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that runs after this sees null views; loadData does not check for that, so it
    // must not run once unbind has been called.
    target.mToolbar = null;
    target.btnEdit = null;
    target.tvFlowType = null;
    target.tvContactTime = null;
    target.tvReception = null;
    target.tvSaleName = null;
    target.tvFlowState = null;
    target.tvLeaveTime = null;
    target.tvContactLength = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvStoreState = null;
    target.tvStoreNumber = null;
    target.tvModeName = null;
    target.tvInformationChannel = null;
    target.tvLabel = null;
    target.tvRemarks = null;
    target.tvLeaveTimeTitle = null;
    target.tvStoreStateTitle = null;
    target.llStoreNumber = null;
    target.tvCustomerSource = null;
    target.mTvTitle = null;
  }
}
