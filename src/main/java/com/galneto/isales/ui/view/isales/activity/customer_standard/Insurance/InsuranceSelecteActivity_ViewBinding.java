/*
 * Binds the toolbar and title of InsuranceSelecteActivity and makes the two cards call its
 * onClick. The cards have no matching fields, so they are looked up with findRequiredView alone.
 * Each card view is kept here so that unbind can remove its DebouncingOnClickListener. unbind may
 * run only once: the target reference is then cleared, and a repeat call throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class InsuranceSelecteActivity_ViewBinding implements Unbinder {
  private InsuranceSelecteActivity target;

  private View cvGalnetoInsuraceView;
  private View cvOtherInsuranceView;

  public InsuranceSelecteActivity_ViewBinding(InsuranceSelecteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceSelecteActivity_ViewBinding(final InsuranceSelecteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Only the method is bound to this view, so the error for a missing view mentions onClick
    // alone.
    view = Utils.findRequiredView(source, R.id.cvGalnetoInsurace, "method 'onClick'");
    cvGalnetoInsuraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvOtherInsurance, "method 'onClick'");
    cvOtherInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceSelecteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;

    // Detaching the listeners drops their reference to target, which the anonymous classes capture
    // as a final parameter.
    cvGalnetoInsuraceView.setOnClickListener(null);
    cvGalnetoInsuraceView = null;
    cvOtherInsuranceView.setOnClickListener(null);
    cvOtherInsuranceView = null;
  }
}
