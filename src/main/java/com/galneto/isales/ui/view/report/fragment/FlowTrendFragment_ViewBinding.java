/*
 * Wires FlowTrendFragment to its layout. It stores each annotated view, found by ID, in the
 * fragment's field and sends clicks on llType and llTime to the fragment's onClick. Required
 * lookups report the quoted field or method description when a view is missing. unbind reverses
 * all of this.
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

public class FlowTrendFragment_ViewBinding implements Unbinder {
  private FlowTrendFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewLlType;

  private View viewLlTime;

  public FlowTrendFragment_ViewBinding(final FlowTrendFragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
    target.tableListview = Utils.findRequiredViewAsType(source, R.id.tableListview, "field 'tableListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.llType, "method 'onClick'");
    viewLlType = view;
    // A DebouncingOnClickListener stops rapid repeat taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowTrendFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivTypeArrow = null;
    target.tvTime = null;
    target.ivTimeArrow = null;
    target.tableListview = null;

    // Removing the listeners stops later clicks from reaching the released fragment.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
  }
}
