/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes taps on the two
 * filter bars to its onClick through ButterKnife's DebouncingOnClickListener. The constructor runs
 * once the layout exists, and findRequiredView fails if an id is missing. unbind reverses the
 * binding, nulling the fields and detaching the listeners, and may be called only once.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class PotentialCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private PotentialCustomerFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewLlCat;

  private View viewLlFilter;

  public PotentialCustomerFragment_ViewBinding(final PotentialCustomerFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.ivCarArrow = Utils.findRequiredViewAsType(source, R.id.ivCarArrow, "field 'ivCarArrow'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    target.tableListview = Utils.findRequiredViewAsType(source, R.id.tableListview, "field 'tableListview'", ListView.class);
    target.includeHeaderView = Utils.findRequiredView(source, R.id.includeHeaderView, "field 'includeHeaderView'");
    // The tvTitle field is bound to the tvTitleT view id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleT, "field 'tvTitle'", TextView.class);
    target.tvLevelN = Utils.findRequiredViewAsType(source, R.id.tvLevelN, "field 'tvLevelN'", TextView.class);
    target.tvLevelH = Utils.findRequiredViewAsType(source, R.id.tvLevelH, "field 'tvLevelH'", TextView.class);
    target.tvLevelA = Utils.findRequiredViewAsType(source, R.id.tvLevelA, "field 'tvLevelA'", TextView.class);
    target.tvLevelB = Utils.findRequiredViewAsType(source, R.id.tvLevelB, "field 'tvLevelB'", TextView.class);
    target.tvLevelC = Utils.findRequiredViewAsType(source, R.id.tvLevelC, "field 'tvLevelC'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCat, "method 'onClick'");
    viewLlCat = view;
    // The debouncing listener suppresses rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'onClick'");
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PotentialCustomerFragment target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCar = null;
    target.ivCarArrow = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.tableListview = null;
    target.includeHeaderView = null;
    target.tvTitle = null;
    target.tvLevelN = null;
    target.tvLevelH = null;
    target.tvLevelA = null;
    target.tvLevelB = null;
    target.tvLevelC = null;
    target.tvTotal = null;

    // Detaching the listeners drops their references to the fragment once its views are released.
    viewLlCat.setOnClickListener(null);
    viewLlCat = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
  }
}
