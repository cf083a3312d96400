/*
 * Binds EditInsuranceActivity's layout views to its fields and routes their clicks to its onClick;
 * unbind undoes both. The constructor looks up each required view by id and assigns it to the
 * activity field. For the five clickable views it also keeps the view in a field here so that
 * unbind can remove the listener later. unbind may be called only once, and afterwards every
 * activity view field and every kept view is null.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class EditInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditInsuranceActivity target;

  private View tvInsuranceSituationView;

  private View tvStartingView;

  private View tvExpireView;

  private View btnCancelView;

  private View btnSaveView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public EditInsuranceActivity_ViewBinding(EditInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditInsuranceActivity_ViewBinding(final EditInsuranceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView fails if the id is absent; the description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvInsuranceSituation, "field 'tvInsuranceSituation' and method 'onClick'");
    target.tvInsuranceSituation = Utils.castView(view, R.id.tvInsuranceSituation, "field 'tvInsuranceSituation'", TextView.class);
    tvInsuranceSituationView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to the
    // activity's single onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvInsuranceCompany gets no click listener, so the company is display-only on this screen.
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tvInsuranceCompany, "field 'tvInsuranceCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStarting, "field 'tvStarting' and method 'onClick'");
    target.tvStarting = Utils.castView(view, R.id.tvStarting, "field 'tvStarting'", TextView.class);
    tvStartingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExpire, "field 'tvExpire' and method 'onClick'");
    target.tvExpire = Utils.castView(view, R.id.tvExpire, "field 'tvExpire'", TextView.class);
    tvExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInsuranceActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvInsuranceSituation = null;
    target.tvInsuranceCompany = null;
    target.tvStarting = null;
    target.tvExpire = null;
    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mBtnSave = null;

    // Each listener is removed because it references target, so the views stop holding the
    // activity.
    tvInsuranceSituationView.setOnClickListener(null);
    tvInsuranceSituationView = null;
    tvStartingView.setOnClickListener(null);
    tvStartingView = null;
    tvExpireView.setOnClickListener(null);
    tvExpireView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
