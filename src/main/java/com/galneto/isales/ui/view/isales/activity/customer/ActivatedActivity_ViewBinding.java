/*
 * Connects an ActivatedActivity's view fields and click handlers to views found under a root view,
 * and undoes that connection on unbind. The constructor looks up twelve required views by id and
 * casts each into a field of the activity. It then finds five button views and gives each a
 * debouncing listener that forwards to the activity's single onClick method, keeping those views
 * in its own fields so they can be detached later. unbind may run only once: it drops the target,
 * nulls every activity field, then removes each listener.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ActivatedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private ActivatedActivity target;

  /**
   * Kept only so unbind can remove its listener, since the activity has no field for this button.
   */
  private View btnFollowUpModeView;

  private View btnPromoteLevelView;

  private View btnNextFollowUpDateView;

  private View btnFollowUpContentView;

  private View btnFollowUpPlanView;

  public ActivatedActivity_ViewBinding(ActivatedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivatedActivity_ViewBinding(final ActivatedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type; the
    // quoted string only names the member in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvFollowUpMode = Utils.findRequiredViewAsType(source, R.id.tvFollowUpMode, "field 'tvFollowUpMode'", TextView.class);
    target.tvPromoteLevel = Utils.findRequiredViewAsType(source, R.id.tvPromoteLevel, "field 'tvPromoteLevel'", TextView.class);
    target.tvNextFollowUpDate = Utils.findRequiredViewAsType(source, R.id.tvNextFollowUpDate, "field 'tvNextFollowUpDate'", TextView.class);
    target.etFollowUpContent = Utils.findRequiredViewAsType(source, R.id.etFollowUpContent, "field 'etFollowUpContent'", EditText.class);
    target.etFollowUpPlan = Utils.findRequiredViewAsType(source, R.id.etFollowUpPlan, "field 'etFollowUpPlan'", EditText.class);
    target.tvFontNumberT = Utils.findRequiredViewAsType(source, R.id.tvFontNumberT, "field 'tvFontNumberT'", TextView.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.tvNotImage = Utils.findRequiredViewAsType(source, R.id.tvNotImage, "field 'tvNotImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFollowUpMode, "method 'onClick'");
    btnFollowUpModeView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before an earlier one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share one handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPromoteLevel, "method 'onClick'");
    btnPromoteLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextFollowUpDate, "method 'onClick'");
    btnNextFollowUpDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowUpContent, "method 'onClick'");
    btnFollowUpContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowUpPlan, "method 'onClick'");
    btnFollowUpPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivatedActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees the cleared
    // state.
    this.target = null;

    target.mToolbar = null;
    target.btnBack = null;
    target.tvFollowUpMode = null;
    target.tvPromoteLevel = null;
    target.tvNextFollowUpDate = null;
    target.etFollowUpContent = null;
    target.etFollowUpPlan = null;
    target.tvFontNumberT = null;
    target.tvFontNumber = null;
    target.mTvTitle = null;
    target.mGridView = null;
    target.tvNotImage = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture the target.
    btnFollowUpModeView.setOnClickListener(null);
    btnFollowUpModeView = null;
    btnPromoteLevelView.setOnClickListener(null);
    btnPromoteLevelView = null;
    btnNextFollowUpDateView.setOnClickListener(null);
    btnNextFollowUpDateView = null;
    btnFollowUpContentView.setOnClickListener(null);
    btnFollowUpContentView = null;
    btnFollowUpPlanView.setOnClickListener(null);
    btnFollowUpPlanView = null;
  }
}
