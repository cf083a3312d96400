/*
 * Looks up every view the sales-process fragment needs in the given root view, casts each one to
 * its declared widget type and stores it in the fragment's fields. Clicks on eleven of those views
 * go to the fragment's single onClick(View) handler. The constructor does all the binding at once,
 * and unbind() reverses it by nulling the fragment's fields and detaching the click listeners.
 * Call them in that order, and call unbind() only once: a second call finds target already null
 * and throws.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Keeps the fragment and each clickable view after construction so that unbind() can still reach
 * them.
 */
public class SalesProcessFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means the bindings were already
   * released, which unbind() checks so it can reject a second call.
   */
  private SalesProcessFragment target;

  /**
   * view2131362968 and the ten similar fields below each hold one clickable view found in the
   * constructor. They exist only so unbind() can remove that view's listener, and there is one
   * field for each of the eleven listeners set.
   */
  private View view2131362968;

  private View view2131362967;

  private View view2131362978;

  private View view2131362975;

  private View view2131362972;

  private View view2131362973;

  private View view2131362969;

  private View view2131362970;

  private View view2131362974;

  private View view2131362971;

  private View view2131362976;

  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain every id
   * used here. castView also throws if the view it found is not the declared type. The local view
   * variable is reused for each clickable view in turn, so it is copied into its own field before
   * the next lookup overwrites it.
   */
  public SalesProcessFragment_ViewBinding(final SalesProcessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDemandEvaluation, "field 'btnDemandEvaluation' and method 'onClick'");
    target.btnDemandEvaluation = Utils.castView(view, R.id.btnDemandEvaluation, "field 'btnDemandEvaluation'", TextView.class);
    view2131362968 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a rapid double tap reaches target.onClick once. All eleven buttons share that one handler,
    // so the fragment must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVehicleSelection, "field 'btnVehicleSelection' and method 'onClick'");
    target.btnVehicleSelection = Utils.castView(view, R.id.btnVehicleSelection, "field 'btnVehicleSelection'", TextView.class);
    view2131362978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUsedCarAssessment, "field 'btnUsedCarAssessment' and method 'onClick'");
    target.btnUsedCarAssessment = Utils.castView(view, R.id.btnUsedCarAssessment, "field 'btnUsedCarAssessment'", TextView.class);
    view2131362975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIntroductionManager, "field 'btnIntroductionManager' and method 'onClick'");
    target.btnIntroductionManager = Utils.castView(view, R.id.btnIntroductionManager, "field 'btnIntroductionManager'", TextView.class);
    view2131362972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and so need no field in this class;
    // unbind() only nulls them on the fragment.
    target.btnInvitationText = Utils.findRequiredViewAsType(source, R.id.btnInvitationText, "field 'btnInvitationText'", TextView.class);
    target.ivInvitation = Utils.findRequiredViewAsType(source, R.id.ivInvitation, "field 'ivInvitation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnInvitation, "field 'btnInvitation' and method 'onClick'");
    // btnInvitation is bound as a FrameLayout, not a TextView, so the layout must declare a
    // compatible type or castView throws here.
    target.btnInvitation = Utils.castView(view, R.id.btnInvitation, "field 'btnInvitation'", FrameLayout.class);
    view2131362973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTestDrive, "field 'btnTestDrive' and method 'onClick'");
    target.btnTestDrive = Utils.castView(view, R.id.btnTestDrive, "field 'btnTestDrive'", TextView.class);
    view2131362969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and icon views inside btnFollowUpTwo are bound on their own, without listeners, so
    // that only the enclosing FrameLayout receives clicks.
    target.btnFollowUpTwoText = Utils.findRequiredViewAsType(source, R.id.btnFollowUpTwoText, "field 'btnFollowUpTwoText'", TextView.class);
    target.ivFollowUpTwo = Utils.findRequiredViewAsType(source, R.id.ivFollowUpTwo, "field 'ivFollowUpTwo'", ImageView.class);
    target.ivFollowUpIcon = Utils.findRequiredViewAsType(source, R.id.ivFollowUpIcon, "field 'ivFollowUpIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnFollowUpTwo, "field 'btnFollowUpTwo' and method 'onClick'");
    target.btnFollowUpTwo = Utils.castView(view, R.id.btnFollowUpTwo, "field 'btnFollowUpTwo'", FrameLayout.class);
    view2131362970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderCarTwo, "field 'btnOrderCarTwo' and method 'onClick'");
    target.btnOrderCarTwo = Utils.castView(view, R.id.btnOrderCarTwo, "field 'btnOrderCarTwo'", TextView.class);
    view2131362974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDeliverLayout = Utils.findRequiredViewAsType(source, R.id.llDeliverLayout, "field 'llDeliverLayout'", LinearLayout.class);
    target.btnFollowUpText = Utils.findRequiredViewAsType(source, R.id.btnFollowUpText, "field 'btnFollowUpText'", TextView.class);
    target.ivFollowUp = Utils.findRequiredViewAsType(source, R.id.ivFollowUp, "field 'ivFollowUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnFollowUp, "field 'btnFollowUp' and method 'onClick'");
    target.btnFollowUp = Utils.castView(view, R.id.btnFollowUp, "field 'btnFollowUp'", FrameLayout.class);
    view2131362971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnOrderCarText = Utils.findRequiredViewAsType(source, R.id.btnOrderCarText, "field 'btnOrderCarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOrderCar, "field 'btnOrderCar' and method 'onClick'");
    // btnOrderCar is cast to LinearLayout, unlike btnOrderCarTwo, which is cast to TextView; each
    // must match its layout type.
    target.btnOrderCar = Utils.castView(view, R.id.btnOrderCar, "field 'btnOrderCar'", LinearLayout.class);
    view2131362976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnVisitText = Utils.findRequiredViewAsType(source, R.id.btnVisitText, "field 'btnVisitText'", TextView.class);
    target.ivVisit = Utils.findRequiredViewAsType(source, R.id.ivVisit, "field 'ivVisit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnVisit, "field 'btnVisit' and method 'onClick'");
    target.btnVisit = Utils.castView(view, R.id.btnVisit, "field 'btnVisit'", FrameLayout.class);
    view2131362967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSaleProcess = Utils.findRequiredViewAsType(source, R.id.llSaleProcess, "field 'llSaleProcess'", LinearLayout.class);
  }

  /**
   * Copies target into a local before clearing the field, so the statements below can still reach
   * the fragment while this binding already counts as released.
   */
  @Override
  public void unbind() {
    SalesProcessFragment target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment holds no reference to this view hierarchy after
    // unbinding.
    target.btnDemandEvaluation = null;
    target.btnVehicleSelection = null;
    target.btnUsedCarAssessment = null;
    target.btnIntroductionManager = null;
    target.btnInvitationText = null;
    target.ivInvitation = null;
    target.btnInvitation = null;
    target.btnTestDrive = null;
    target.btnFollowUpTwoText = null;
    target.ivFollowUpTwo = null;
    target.ivFollowUpIcon = null;
    target.btnFollowUpTwo = null;
    target.btnOrderCarTwo = null;
    target.llDeliverLayout = null;
    target.btnFollowUpText = null;
    target.ivFollowUp = null;
    target.btnFollowUp = null;
    target.btnOrderCarText = null;
    target.btnOrderCar = null;
    target.btnVisitText = null;
    target.ivVisit = null;
    target.btnVisit = null;
    target.llSaleProcess = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which
    // captures target. None of these fields is null here, because the constructor either assigned
    // all of them or threw.
    view2131362968.setOnClickListener(null);
    view2131362968 = null;
    view2131362978.setOnClickListener(null);
    view2131362978 = null;
    view2131362975.setOnClickListener(null);
    view2131362975 = null;
    view2131362972.setOnClickListener(null);
    view2131362972 = null;
    view2131362973.setOnClickListener(null);
    view2131362973 = null;
    view2131362969.setOnClickListener(null);
    view2131362969 = null;
    view2131362970.setOnClickListener(null);
    view2131362970 = null;
    view2131362974.setOnClickListener(null);
    view2131362974 = null;
    view2131362971.setOnClickListener(null);
    view2131362971 = null;
    view2131362976.setOnClickListener(null);
    view2131362976 = null;
    view2131362967.setOnClickListener(null);
    view2131362967 = null;
  }
}
