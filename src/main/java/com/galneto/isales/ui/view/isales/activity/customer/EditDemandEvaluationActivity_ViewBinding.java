/*
 * Binds the activity's toolbar, labels, edit box and suggestion layout from a root view into the
 * activity's fields, and sends taps on the save button and nine other buttons to the activity's
 * single onClick method. All lookups happen in the constructor, and each one throws if its view is
 * missing or has the wrong type, so a layout that lacks any of these ids fails at bind time. The
 * clickable views are kept in fields so that unbind can detach their listeners. unbind then clears
 * both the activity's fields and these references, and it may run only once.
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

public class EditDemandEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private EditDemandEvaluationActivity target;

  /**
   * Holds the btnSave view so that unbind can remove its click listener. The view7f0a fields below
   * do the same for the other clickable buttons, in the order they are bound.
   */
  private View view7f0a0176;

  private View view7f0a0159;

  private View view7f0a00e0;

  private View view7f0a0198;

  private View view7f0a0135;

  private View view7f0a00be;

  private View view7f0a01af;

  private View view7f0a0112;

  private View view7f0a00de;

  private View view7f0a00fa;

  public EditDemandEvaluationActivity_ViewBinding(EditDemandEvaluationActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public EditDemandEvaluationActivity_ViewBinding(final EditDemandEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a Toolbar. The quoted
    // text names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    // btnSave is both a field and a click target, so it is looked up once, then cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    view7f0a0176 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // reaches onClick once. The tapped view is passed through so that onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
    target.tvDecisionMaker = Utils.findRequiredViewAsType(source, R.id.tvDecisionMaker, "field 'tvDecisionMaker'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.tvWays = Utils.findRequiredViewAsType(source, R.id.tvWays, "field 'tvWays'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.etExplain, "field 'etExplain'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.llSuggestion, "field 'llSuggestion'", LinearLayout.class);
    // The buttons from here on have no field on the activity. They are found only to attach
    // listeners and are remembered only so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btnPurpose, "method 'onClick'");
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDecisionMaker, "method 'onClick'");
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnType, "method 'onClick'");
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModels, "method 'onClick'");
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBudget, "method 'onClick'");
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWays, "method 'onClick'");
    view7f0a01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInformation, "method 'onClick'");
    view7f0a0112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "method 'onClick'");
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExplain, "method 'onClick'");
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and then clears the field before any other work, so a repeated
    // unbind throws instead of clearing twice.
    EditDemandEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity stops holding references to views that belong to a
    // torn-down layout.
    target.mToolbar = null;
    target.btnBack = null;
    target.mbBtnSave = null;
    target.tvTitle = null;
    target.tvPurpose = null;
    target.tvDecisionMaker = null;
    target.tvType = null;
    target.tvModels = null;
    target.tvBudget = null;
    target.tvWays = null;
    target.tvInformation = null;
    target.tvDate = null;
    target.etExplain = null;
    target.tvFontNumber = null;
    target.llSuggestion = null;

    // The anonymous listeners each hold the target. Removing them means these views can no longer
    // call onClick on the activity after unbinding.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a0112.setOnClickListener(null);
    view7f0a0112 = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
