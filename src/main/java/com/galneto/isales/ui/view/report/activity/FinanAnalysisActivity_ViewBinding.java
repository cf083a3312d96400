/*
 * Looks up the activity's toolbar, three label TextViews, a title and a ListView in the given root
 * view and stores them in the activity's fields. It then attaches click listeners to three
 * container views, each forwarding to the activity's single onClick. The constructor does all of
 * the binding at once, and unbind reverses it by clearing the fields and detaching the listeners.
 * unbind may run only once per instance.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class FinanAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later treats null as the sign that the bindings were already
   * cleared.
   */
  private FinanAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener from this container; the other two container
   * fields serve the same purpose.
   */
  private View llTypeView;

  private View llDataView;

  private View llTimeView;

  public FinanAnalysisActivity_ViewBinding(FinanAnalysisActivity target) {
    // Binds against the whole window decor view, so the ids are searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FinanAnalysisActivity_ViewBinding(final FinanAnalysisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = Utils.castView(view, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvData, "field 'tvData'");
    target.tvData = Utils.castView(view, R.id.tvData, "field 'tvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field name differs from the layout id; the quoted text appears only in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tableListview, "field 'lvTable'");
    target.lvTable = Utils.castView(view, R.id.tableListview, "field 'lvTable'", ListView.class);
    view = Utils.findRequiredView(source, R.id.llType, "method 'onClick'");
    llTypeView = view;
    // Debounced so a rapid second tap does not reach onClick twice; all three containers share one
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "method 'onClick'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FinanAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails at the check above instead of
    // touching released views.
    this.target = null;

    target.mToolbar = null;
    target.tvType = null;
    target.tvData = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.lvTable = null;

    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
