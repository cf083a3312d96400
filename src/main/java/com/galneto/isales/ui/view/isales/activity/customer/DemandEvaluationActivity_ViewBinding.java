/*
 * Connects DemandEvaluationActivity's annotated fields to the views in its layout and routes
 * clicks on btnSave to the activity's onClick. The constructor looks up every required view by id
 * and fails if one is missing or of the wrong type. unbind later clears those references and the
 * click listener; it may be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class DemandEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that to detect a second call.
   */
  private DemandEvaluationActivity target;

  /**
   * Keeps the btnSave view so unbind can detach its listener after the activity's field has
   * already been nulled.
   */
  private View view7f0a0176;

  /**
   * Binds against the window's decor view, so all of the ids must be present somewhere in the
   * activity's content.
   */
  public DemandEvaluationActivity_ViewBinding(DemandEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is absent or the view is not of the expected class.
   * The string argument names the field in that error message.
   */
  public DemandEvaluationActivity_ViewBinding(final DemandEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
    target.tvDecisionMaker = Utils.findRequiredViewAsType(source, R.id.tvDecisionMaker, "field 'tvDecisionMaker'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.tvWays = Utils.findRequiredViewAsType(source, R.id.tvWays, "field 'tvWays'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // btnSave is looked up once, then serves as both the mbBtnSave field and the click source.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    view7f0a0176 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive while an earlier one is still
    // being dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the guard and the clearing run against one snapshot.
    DemandEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvPurpose = null;
    target.tvDecisionMaker = null;
    target.tvType = null;
    target.tvModels = null;
    target.tvBudget = null;
    target.tvWays = null;
    target.tvInformation = null;
    target.tvDate = null;
    target.tvExplain = null;
    target.mTvTitle = null;
    target.mbBtnSave = null;

    // Detaching the listener stops a retained view from calling back into a finished activity.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
