/*
 * Connects FlowHandleActivity to its form layout. The constructor finds each label, edit field,
 * icon and row by id and stores it in the activity's fields, then routes clicks on eight rows and
 * the save view to the activity's single onClick. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind nulls every bound field and listener and
 * may run only once; a second call throws IllegalStateException.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FlowHandleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind treats null here as already unbound.
   */
  private FlowHandleActivity target;

  /**
   * This field and the eight below each hold one view that received a click listener, so unbind
   * removes exactly those listeners.
   */
  private View view7f0a0187;

  private View view7f0a0188;

  private View view7f0a0125;

  private View view7f0a00d8;

  private View view7f0a0168;

  private View view7f0a0135;

  private View view7f0a0113;

  private View view7f0a00db;

  private View view7f0a0176;

  @UiThread
  public FlowHandleActivity_ViewBinding(FlowHandleActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowHandleActivity_ViewBinding(final FlowHandleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout or the view found is not of
    // the named class. The quoted field name appears in that error, so a layout change that drops
    // or retypes a view fails here at bind time instead of later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tvFlowType, "field 'tvFlowType'", TextView.class);
    target.tvContactTime = Utils.findRequiredViewAsType(source, R.id.tvContactTime, "field 'tvContactTime'", TextView.class);
    target.tvReception = Utils.findRequiredViewAsType(source, R.id.tvReception, "field 'tvReception'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.tvFlowState = Utils.findRequiredViewAsType(source, R.id.tvFlowState, "field 'tvFlowState'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tvLeaveTime, "field 'tvLeaveTime'", TextView.class);
    // etName, etTel and etRemarks are typed EditText, so the views with these ids must be editable
    // or the class check fails.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tvStoreState, "field 'tvStoreState'", TextView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tvStoreNumber, "field 'tvStoreNumber'", TextView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tvModeName, "field 'tvModeName'", TextView.class);
    target.tvInformationChannel = Utils.findRequiredViewAsType(source, R.id.tvInformationChannel, "field 'tvInformationChannel'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvLeaveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvLeaveTimeTitle, "field 'tvLeaveTimeTitle'", TextView.class);
    target.tvStoreStateTitle = Utils.findRequiredViewAsType(source, R.id.tvStoreStateTitle, "field 'tvStoreStateTitle'", TextView.class);
    // llStoreNumber and the clickable btnStoreNumber are separate ids, so the layout must contain
    // both.
    target.llStoreNumber = Utils.findRequiredViewAsType(source, R.id.llStoreNumber, "field 'llStoreNumber'", LinearLayout.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // btnFlowState and btnSaleName are bound as LinearLayout but, unlike the rows further down,
    // get no listener here, so taps on them do not reach onClick through this class.
    target.btnFlowState = Utils.findRequiredViewAsType(source, R.id.btnFlowState, "field 'btnFlowState'", LinearLayout.class);
    target.btnSaleName = Utils.findRequiredViewAsType(source, R.id.btnSaleName, "field 'btnSaleName'", LinearLayout.class);
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tvCustomerSource, "field 'tvCustomerSource'", TextView.class);
    target.ivFlowState = Utils.findRequiredViewAsType(source, R.id.ivFlowState, "field 'ivFlowState'", ImageView.class);
    target.ivLeaveTime = Utils.findRequiredViewAsType(source, R.id.ivLeaveTime, "field 'ivLeaveTime'", ImageView.class);
    target.ivCustomerName = Utils.findRequiredViewAsType(source, R.id.ivCustomerName, "field 'ivCustomerName'", ImageView.class);
    target.ivCustomerMobile = Utils.findRequiredViewAsType(source, R.id.ivCustomerMobile, "field 'ivCustomerMobile'", ImageView.class);
    target.ivStoreState = Utils.findRequiredViewAsType(source, R.id.ivStoreState, "field 'ivStoreState'", ImageView.class);
    // ivStoerNumber is spelled this way in both the field and the id; renaming only one side
    // breaks the binding.
    target.ivStoerNumber = Utils.findRequiredViewAsType(source, R.id.ivStoerNumber, "field 'ivStoerNumber'", ImageView.class);
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.ivModel, "field 'ivModel'", ImageView.class);
    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.ivInformation, "field 'ivInformation'", ImageView.class);
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.ivSource, "field 'ivSource'", ImageView.class);
    // The view with this id must be a ScrollView or a subclass of it for the class check to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The field is mTvTitle while the layout id is tvTitle; field names and ids are matched only
    // here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The untyped lookup plus castView is used because the view is needed twice: cast into the
    // field and kept as a plain View in view7f0a0187 for unbind.
    view = Utils.findRequiredView(source, R.id.btnStoreNumber, "field 'mBtnStoreNumber' and method 'onClick'");
    target.mBtnStoreNumber = Utils.castView(view, R.id.btnStoreNumber, "field 'mBtnStoreNumber'", LinearLayout.class);
    view7f0a0187 = view;
    // Every listener forwards to the same onClick, which must tell the rows apart by the clicked
    // view's id. The debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStoreState, "field 'mBtnStoreState' and method 'onClick'");
    target.mBtnStoreState = Utils.castView(view, R.id.btnStoreState, "field 'mBtnStoreState'", LinearLayout.class);
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeaveTime, "field 'mBtnLeaveTime' and method 'onClick'");
    target.mBtnLeaveTime = Utils.castView(view, R.id.btnLeaveTime, "field 'mBtnLeaveTime'", LinearLayout.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCustomerLabel, "field 'mBtnCustomerLabel' and method 'onClick'");
    target.mBtnCustomerLabel = Utils.castView(view, R.id.btnCustomerLabel, "field 'mBtnCustomerLabel'", LinearLayout.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarks, "field 'mBtnRemarks' and method 'onClick'");
    target.mBtnRemarks = Utils.castView(view, R.id.btnRemarks, "field 'mBtnRemarks'", LinearLayout.class);
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModels, "field 'mBtnModels' and method 'onClick'");
    target.mBtnModels = Utils.castView(view, R.id.btnModels, "field 'mBtnModels'", LinearLayout.class);
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInformationChannel, "field 'mBtnInformationChannel' and method 'onClick'");
    target.mBtnInformationChannel = Utils.castView(view, R.id.btnInformationChannel, "field 'mBtnInformationChannel'", LinearLayout.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCustomerSource, "field 'mBtnCustomerSource' and method 'onClick'");
    target.mBtnCustomerSource = Utils.castView(view, R.id.btnCustomerSource, "field 'mBtnCustomerSource'", LinearLayout.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save control is a TextView, not a row layout, and its field is named mbBtnSave.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call stops at the check above instead of running the clearing
    // steps again.
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views after unbinding; a
    // field added to the constructor needs a matching line here.
    target.mToolbar = null;
    target.btnBack = null;
    target.tvFlowType = null;
    target.tvContactTime = null;
    target.tvReception = null;
    target.tvSaleName = null;
    target.tvFlowState = null;
    target.tvLeaveTime = null;
    target.etName = null;
    target.etTel = null;
    target.tvStoreState = null;
    target.tvStoreNumber = null;
    target.tvModeName = null;
    target.tvInformationChannel = null;
    target.tvLabel = null;
    target.etRemarks = null;
    target.tvLeaveTimeTitle = null;
    target.tvStoreStateTitle = null;
    target.llStoreNumber = null;
    target.tvFontNumber = null;
    target.btnFlowState = null;
    target.btnSaleName = null;
    target.tvCustomerSource = null;
    target.ivFlowState = null;
    target.ivLeaveTime = null;
    target.ivCustomerName = null;
    target.ivCustomerMobile = null;
    target.ivStoreState = null;
    target.ivStoerNumber = null;
    target.ivModel = null;
    target.ivInformation = null;
    target.ivSource = null;
    target.scrollView = null;
    target.mTvTitle = null;
    target.mBtnStoreNumber = null;
    target.mBtnStoreState = null;
    target.mBtnLeaveTime = null;
    target.mBtnCustomerLabel = null;
    target.mBtnRemarks = null;
    target.mBtnModels = null;
    target.mBtnInformationChannel = null;
    target.mBtnCustomerSource = null;
    target.mbBtnSave = null;

    // Detaching each listener drops its captured reference to target, and nulling the field leaves
    // this object holding no views either.
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
