/*
 * Wires FinancialStatementsActivity's annotated fields and handlers to its views. Each required
 * view is looked up under the source view, cast where a field needs it, and given a listener that
 * forwards to onClick or onItemClick. The views that got listeners are kept so unbind can detach
 * them and clear the activity's fields. Construction needs the layout already in place, and unbind
 * may run only once.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FinancialStatementsActivity_ViewBinding implements Unbinder {
  private FinancialStatementsActivity target;

  private View viewBtnBack;

  private View viewLvDataList;

  private View viewBtnHelp;

  private View viewBtnCondition;

  private View viewBtnDate;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public FinancialStatementsActivity_ViewBinding(FinancialStatementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancialStatementsActivity_ViewBinding(final FinancialStatementsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageButton.class);
    viewBtnBack = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.suspensionView = Utils.findRequiredView(source, R.id.suspensionView, "field 'suspensionView'");
    view = Utils.findRequiredView(source, R.id.lvDataList, "field 'lvDataList' and method 'onItemClick'");
    target.lvDataList = Utils.castView(view, R.id.lvDataList, "field 'lvDataList'", ListView.class);
    viewLvDataList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'tvTotalNumber'", TextView.class);
    // btnHelp, btnCondition and btnDate have no fields; their views are kept only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onClick'");
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCondition, "method 'onClick'");
    viewBtnCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "method 'onClick'");
    viewBtnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialStatementsActivity target = this.target;
    // A second call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.tvCondition = null;
    target.tvDate = null;
    target.suspensionView = null;
    target.lvDataList = null;
    target.tvTotalNumber = null;

    // Removing the listeners stops these views from holding references back to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    ((AdapterView<?>) viewLvDataList).setOnItemClickListener(null);
    viewLvDataList = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewBtnCondition.setOnClickListener(null);
    viewBtnCondition = null;
    viewBtnDate.setOnClickListener(null);
    viewBtnDate = null;
  }
}
