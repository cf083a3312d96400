/*
 * Binds the views of EditUsedCarAssessmentActivity's layout into its BindView fields and sends
 * clicks on btnSave, btnModels, btnEvaluationDate and btnRemarks to its onClick. All lookups
 * happen in the constructor against a root view. The four clickable views are held here so unbind
 * can remove their listeners; unbind then nulls every bound field and may be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class EditUsedCarAssessmentActivity_ViewBinding implements Unbinder {
  private EditUsedCarAssessmentActivity target;

  private View mbBtnSaveView;
  private View modelsView;
  private View evaluationDateView;
  private View remarksView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public EditUsedCarAssessmentActivity_ViewBinding(EditUsedCarAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUsedCarAssessmentActivity_ViewBinding(final EditUsedCarAssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.etMileage, "field 'etMileage'", EditText.class);
    target.etEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.etEvaluationPrice, "field 'etEvaluationPrice'", EditText.class);
    target.tvEvaluationDate = Utils.findRequiredViewAsType(source, R.id.tvEvaluationDate, "field 'tvEvaluationDate'", TextView.class);
    target.etSurveyor = Utils.findRequiredViewAsType(source, R.id.etSurveyor, "field 'etSurveyor'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    // btnSave is both a bound field and a click source: it is found once, cast to TextView for
    // mbBtnSave, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    mbBtnSaveView = view;
    // Clicks are debounced before they reach target.onClick, which switches on the clicked view's
    // id. btnBack is bound here but gets its listener in the activity itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every required lookup, this fails at bind time if the id is missing or the view is not
    // a TextView.
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnModels, "method 'onClick'");
    modelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEvaluationDate, "method 'onClick'");
    evaluationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarks, "method 'onClick'");
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUsedCarAssessmentActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mToolbar = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvModels = null;
    target.etMileage = null;
    target.etEvaluationPrice = null;
    target.tvEvaluationDate = null;
    target.etSurveyor = null;
    target.etRemarks = null;
    target.mbBtnSave = null;
    target.tvFontNumber = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    mbBtnSaveView.setOnClickListener(null);
    mbBtnSaveView = null;
    modelsView.setOnClickListener(null);
    modelsView = null;
    evaluationDateView.setOnClickListener(null);
    evaluationDateView = null;
    remarksView.setOnClickListener(null);
    remarksView = null;
  }
}
