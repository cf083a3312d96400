/*
 * Binds the toolbar and title view fields of AnalysisTableActivity, looked up from a given root
 * view, and clears them again on unbind.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AnalysisTableActivity_ViewBinding implements Unbinder {
  private AnalysisTableActivity target;

  public AnalysisTableActivity_ViewBinding(AnalysisTableActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisTableActivity_ViewBinding(AnalysisTableActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalysisTableActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
  }
}
