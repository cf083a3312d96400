/*
 * Binds the views of the flow-add screen to fields of a FlowAddActivity and routes taps on its
 * buttons to the activity's single onClick method, using Butterknife's Utils lookups and
 * DebouncingOnClickListener. The constructor looks up every view in a source view tree, stores it
 * on the activity, and attaches a listener to each button while keeping a private reference to
 * that button. unbind reverses this: it clears the activity's fields, removes every listener and
 * drops the kept references. The two must run in that order, with binding once and unbinding once,
 * because a second unbind throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FlowAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and its null value is what
   * tells unbind that bindings were already cleared.
   */
  private FlowAddActivity target;

  /**
   * Each of these button references exists only so unbind can remove the listener it set; none of
   * them is exposed to the activity.
   */
  private View btnSaveView;

  private View btnFlowTypeView;

  private View btnSaleNameView;

  private View btnStoreTimeView;

  private View btnLeaveTimeView;

  private View btnContactTimeView;

  private View btnContactLengthView;

  private View btnStoreNumberView;

  private View btnStoreStateView;

  private View btnPurposeView;

  private View btnInformationChannelView;

  private View btnCustomerLabelView;

  private View btnCustomerRemarksView;

  /**
   * Searches the whole window by using the decor view as the root, so the activity's content view
   * must already be set or the required lookups below will fail.
   */
  public FlowAddActivity_ViewBinding(FlowAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong type, stops binding with an
   * exception whose message includes the quoted field or method description, and the fields set
   * before it stay set.
   */
  public FlowAddActivity_ViewBinding(final FlowAddActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    // btnSave is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell buttons apart
    // by the clicked view, for example its id; the debouncing base class drops further clicks that
    // come before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tvFlowType, "field 'tvFlowType'", TextView.class);
    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tvStateTitle, "field 'tvStateTitle'", TextView.class);
    target.tvFlowState = Utils.findRequiredViewAsType(source, R.id.tvFlowState, "field 'tvFlowState'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.tvStoreDate = Utils.findRequiredViewAsType(source, R.id.tvStoreDate, "field 'tvStoreDate'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tvStoreTime, "field 'tvStoreTime'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tvLeaveTime, "field 'tvLeaveTime'", TextView.class);
    // The LinearLayout fields are bound like the text views and get no listener here, so any show
    // or hide logic for them lives in the activity.
    target.llStore1 = Utils.findRequiredViewAsType(source, R.id.llStore1, "field 'llStore1'", LinearLayout.class);
    target.tvContactDate = Utils.findRequiredViewAsType(source, R.id.tvContactDate, "field 'tvContactDate'", TextView.class);
    target.tvContactTime = Utils.findRequiredViewAsType(source, R.id.tvContactTime, "field 'tvContactTime'", TextView.class);
    target.tvContactLength = Utils.findRequiredViewAsType(source, R.id.tvContactLength, "field 'tvContactLength'", TextView.class);
    target.llCall1 = Utils.findRequiredViewAsType(source, R.id.llCall1, "field 'llCall1'", LinearLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.etCustomerPhone, "field 'etCustomerPhone'", EditText.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tvStoreNumber, "field 'tvStoreNumber'", TextView.class);
    target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tvStoreState, "field 'tvStoreState'", TextView.class);
    target.llStore2 = Utils.findRequiredViewAsType(source, R.id.llStore2, "field 'llStore2'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
    target.llCall2 = Utils.findRequiredViewAsType(source, R.id.llCall2, "field 'llCall2'", LinearLayout.class);
    target.tvInformationChannel = Utils.findRequiredViewAsType(source, R.id.tvInformationChannel, "field 'tvInformationChannel'", TextView.class);
    target.tvCustomerLabel = Utils.findRequiredViewAsType(source, R.id.tvCustomerLabel, "field 'tvCustomerLabel'", TextView.class);
    target.etCustomerRemarks = Utils.findRequiredViewAsType(source, R.id.etCustomerRemarks, "field 'etCustomerRemarks'", EditText.class);
    // ivStoreNumber is the only ImageView bound, so the activity's field must be declared as
    // ImageView or a supertype for the cast to succeed.
    target.ivStoreNumber = Utils.findRequiredViewAsType(source, R.id.ivStoreNumber, "field 'ivStoreNumber'", ImageView.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    // The field name mTvTitle does not match the id tvTitle, so renaming either side needs the
    // other description kept in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // From here on the buttons are bound for clicks only: the activity gets no field for them, and
    // the reference kept in this class is their only handle.
    view = Utils.findRequiredView(source, R.id.btnFlowType, "method 'onClick'");
    btnFlowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaleName, "method 'onClick'");
    btnSaleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStoreTime, "method 'onClick'");
    btnStoreTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeaveTime, "method 'onClick'");
    btnLeaveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactTime, "method 'onClick'");
    btnContactTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactLength, "method 'onClick'");
    btnContactLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStoreNumber, "method 'onClick'");
    btnStoreNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStoreState, "method 'onClick'");
    btnStoreStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurpose, "method 'onClick'");
    btnPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInformationChannel, "method 'onClick'");
    btnInformationChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCustomerLabel, "method 'onClick'");
    btnCustomerLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCustomerRemarks, "method 'onClick'");
    btnCustomerRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FlowAddActivity target = this.target;
    // A repeat call fails here because the target was nulled by the first call, which also stops
    // the button fields below from being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so an exception partway through still
    // leaves this binder marked as unbound.
    this.target = null;

    // Only fields this binder assigned are cleared; after this point the activity must not touch
    // them, because any access would hit null.
    target.mToolbar = null;
    target.btnBack = null;
    target.btnSave = null;
    target.tvFlowType = null;
    target.tvStateTitle = null;
    target.tvFlowState = null;
    target.tvSaleName = null;
    target.tvStoreDate = null;
    target.tvStoreTime = null;
    target.tvLeaveTime = null;
    target.llStore1 = null;
    target.tvContactDate = null;
    target.tvContactTime = null;
    target.tvContactLength = null;
    target.llCall1 = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.tvStoreNumber = null;
    target.tvStoreState = null;
    target.llStore2 = null;
    target.tvPurpose = null;
    target.llCall2 = null;
    target.tvInformationChannel = null;
    target.tvCustomerLabel = null;
    target.etCustomerRemarks = null;
    target.ivStoreNumber = null;
    target.tvFontNumber = null;
    target.mTvTitle = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // reference is dropped; otherwise a view that outlives the screen would keep the activity
    // reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnFlowTypeView.setOnClickListener(null);
    btnFlowTypeView = null;
    btnSaleNameView.setOnClickListener(null);
    btnSaleNameView = null;
    btnStoreTimeView.setOnClickListener(null);
    btnStoreTimeView = null;
    btnLeaveTimeView.setOnClickListener(null);
    btnLeaveTimeView = null;
    btnContactTimeView.setOnClickListener(null);
    btnContactTimeView = null;
    btnContactLengthView.setOnClickListener(null);
    btnContactLengthView = null;
    btnStoreNumberView.setOnClickListener(null);
    btnStoreNumberView = null;
    btnStoreStateView.setOnClickListener(null);
    btnStoreStateView = null;
    btnPurposeView.setOnClickListener(null);
    btnPurposeView = null;
    btnInformationChannelView.setOnClickListener(null);
    btnInformationChannelView = null;
    btnCustomerLabelView.setOnClickListener(null);
    btnCustomerLabelView = null;
    // This is the last of the thirteen buttons, matching the thirteen listeners set in the
    // constructor; adding a click binding there needs a matching field and removal here.
    btnCustomerRemarksView.setOnClickListener(null);
    btnCustomerRemarksView = null;
  }
}
