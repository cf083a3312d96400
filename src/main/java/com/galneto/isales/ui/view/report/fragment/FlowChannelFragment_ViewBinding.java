/*
 * Links FlowChannelFragment's annotated fields to the matching views inside the given source view,
 * and sends clicks on llType and llValue to its onClick. Each field lookup fails at once if its
 * view is missing or has the wrong type. unbind reverses everything: it clears the fields, removes
 * both click listeners and drops the target, so a second call is rejected.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FlowChannelFragment_ViewBinding implements Unbinder {
  private FlowChannelFragment target;

  /**
   * Holds the llType view so unbind can remove the listener it was given.
   */
  private View view7f0a0552;

  /**
   * Holds the llValue view so unbind can remove its listener as well.
   */
  private View view7f0a0555;

  public FlowChannelFragment_ViewBinding(final FlowChannelFragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    view7f0a0552 = view;
    // The debouncing listener drops quick repeated clicks, so one tap cannot open the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.ivValueArrow = Utils.findRequiredViewAsType(source, R.id.ivValueArrow, "field 'ivValueArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llValue, "field 'llValue' and method 'onClick'");
    target.llValue = Utils.castView(view, R.id.llValue, "field 'llValue'", LinearLayout.class);
    view7f0a0555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lvTable, "field 'lvTable'", ListView.class);
    target.tableTitle = Utils.findRequiredView(source, R.id.tableTitle, "field 'tableTitle'");
    target.tvFlowCount = Utils.findRequiredViewAsType(source, R.id.tvFlowCount, "field 'tvFlowCount'", TextView.class);
    target.tvFlowPer = Utils.findRequiredViewAsType(source, R.id.tvFlowPer, "field 'tvFlowPer'", TextView.class);
  }

  @Override
  public void unbind() {
    FlowChannelFragment target = this.target;
    // The target is set to null below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivTypeArrow = null;
    target.llType = null;
    target.tvValue = null;
    target.ivValueArrow = null;
    target.llValue = null;
    target.tvChannel = null;
    target.lvTable = null;
    target.tableTitle = null;
    target.tvFlowCount = null;
    target.tvFlowPer = null;

    // Removing the listeners means the views stop holding references back to the fragment once
    // unbind has run.
    view7f0a0552.setOnClickListener(null);
    view7f0a0552 = null;
    view7f0a0555.setOnClickListener(null);
    view7f0a0555 = null;
  }
}
