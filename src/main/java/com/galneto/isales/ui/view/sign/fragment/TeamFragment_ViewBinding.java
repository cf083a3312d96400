/*
 * Generated ButterKnife binder that connects TeamFragment to its layout. The constructor finds
 * each required view, fills the fragment's fields, and routes clicks from the eight buttons to the
 * single onClick, which switches on the view id. Views bound only for clicks are held in private
 * fields here so unbind can detach their listeners. unbind reverses all of this and may run only
 * once.
 */
package com.galneto.isales.ui.view.sign.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  /**
   * Each view field keeps a clickable view after binding; unbind needs these to remove the
   * listeners, because the six category buttons have no field on the fragment.
   */
  private View viewBtnLastStep;

  private View viewBtnNextStep;

  private View viewBtnNormal;

  private View viewBtnLate;

  private View viewBtnLeaveEarly;

  private View viewBtnOutworker;

  private View viewBtnNoSignIn;

  private View viewBtnSignSummary;

  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, stored, then given its listener.
    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", TextView.class);
    target.tvLate = Utils.findRequiredViewAsType(source, R.id.tvLate, "field 'tvLate'", TextView.class);
    target.tvLeaveEarly = Utils.findRequiredViewAsType(source, R.id.tvLeaveEarly, "field 'tvLeaveEarly'", TextView.class);
    target.tvOutworker = Utils.findRequiredViewAsType(source, R.id.tvOutworker, "field 'tvOutworker'", TextView.class);
    target.tvNoSignIn = Utils.findRequiredViewAsType(source, R.id.tvNoSignIn, "field 'tvNoSignIn'", TextView.class);
    target.tvSignSummary = Utils.findRequiredViewAsType(source, R.id.tvSignSummary, "field 'tvSignSummary'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The description string names the field and method and is used in the error raised if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnLastStep, "field 'btnLastStep' and method 'onClick'");
    // Both arrow buttons are also stored as fields, because TeamFragment enables and disables
    // them.
    target.btnLastStep = Utils.castView(view, R.id.btnLastStep, "field 'btnLastStep'", ImageButton.class);
    viewBtnLastStep = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on an arrow moves one
    // step, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", ImageButton.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Category buttons are bound only for clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btnNormal, "method 'onClick'");
    viewBtnNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLate, "method 'onClick'");
    viewBtnLate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeaveEarly, "method 'onClick'");
    viewBtnLeaveEarly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOutworker, "method 'onClick'");
    viewBtnOutworker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoSignIn, "method 'onClick'");
    viewBtnNoSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignSummary, "method 'onClick'");
    viewBtnSignSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // Because target is set to null here, any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets late fragment callbacks see null views, which the null checks on
    // mRefreshLayout in onRequest depend on.
    target.tvDate = null;
    target.tvNormal = null;
    target.tvLate = null;
    target.tvLeaveEarly = null;
    target.tvOutworker = null;
    target.tvNoSignIn = null;
    target.tvSignSummary = null;
    target.mRefreshLayout = null;
    target.btnLastStep = null;
    target.btnNextStep = null;

    // Listeners are removed before the view references are dropped, so a late click cannot reach
    // the released fragment.
    viewBtnLastStep.setOnClickListener(null);
    viewBtnLastStep = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewBtnNormal.setOnClickListener(null);
    viewBtnNormal = null;
    viewBtnLate.setOnClickListener(null);
    viewBtnLate = null;
    viewBtnLeaveEarly.setOnClickListener(null);
    viewBtnLeaveEarly = null;
    viewBtnOutworker.setOnClickListener(null);
    viewBtnOutworker = null;
    viewBtnNoSignIn.setOnClickListener(null);
    viewBtnNoSignIn = null;
    viewBtnSignSummary.setOnClickListener(null);
    viewBtnSignSummary = null;
  }
}
