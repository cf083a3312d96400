/*
 * Binds the assessment screen's toolbar, title and six detail text views to the activity's fields
 * by view id, and clears them again on unbind. The one-argument constructor searches under the
 * activity window's decor view. Each lookup throws if the id is missing or the view has a
 * different type, so the layout must contain all eight views.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class UsedCarAssessmentActivity_ViewBinding implements Unbinder {
  private UsedCarAssessmentActivity target;

  public UsedCarAssessmentActivity_ViewBinding(UsedCarAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarAssessmentActivity_ViewBinding(UsedCarAssessmentActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, which is why the activity's bound fields are package-private
    // rather than private.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.tvEvaluationPrice, "field 'tvEvaluationPrice'", TextView.class);
    target.tvEvaluationDate = Utils.findRequiredViewAsType(source, R.id.tvEvaluationDate, "field 'tvEvaluationDate'", TextView.class);
    target.tvSurveyor = Utils.findRequiredViewAsType(source, R.id.tvSurveyor, "field 'tvSurveyor'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedCarAssessmentActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvModels = null;
    target.tvMileage = null;
    target.tvEvaluationPrice = null;
    target.tvEvaluationDate = null;
    target.tvSurveyor = null;
    target.tvRemarks = null;
    target.mTvTitle = null;
  }
}
