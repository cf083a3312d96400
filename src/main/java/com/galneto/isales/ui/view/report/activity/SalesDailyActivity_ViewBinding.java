/*
 * Connects SalesDailyActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It routes clicks on the two step buttons, the back button,
 * the date text and the help button to the activity's onClick, and list item taps to its
 * onItemClick. References to those six views are kept so unbind can detach their listeners after
 * clearing the activity's fields; unbind works only once.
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

public class SalesDailyActivity_ViewBinding implements Unbinder {
  private SalesDailyActivity target;

  private View btnLastStepView;

  private View btnBackView;

  private View tvDateView;

  private View btnNextStepView;

  private View lvDataListView;

  private View btnHelpView;

  /**
   * Uses the window's decor view, so the activity's layout must be set before this runs.
   */
  public SalesDailyActivity_ViewBinding(SalesDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesDailyActivity_ViewBinding(final SalesDailyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw IllegalStateException,
    // with the field named in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnLastStep, "field 'btnLastStep' and method 'onClick'");
    target.btnLastStep = Utils.castView(view, R.id.btnLastStep, "field 'btnLastStep'", ImageButton.class);
    btnLastStepView = view;
    // The step buttons get this debounced listener on top of the activity's own 500 ms time check
    // in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", ImageButton.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list gets an item click listener, which is not debounced, so the view is cast to
    // AdapterView here and again in unbind.
    view = Utils.findRequiredView(source, R.id.lvDataList, "field 'lvDataList' and method 'onItemClick'");
    target.lvDataList = Utils.castView(view, R.id.lvDataList, "field 'lvDataList'", ListView.class);
    lvDataListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The field is named mBtnHelp while the id is btnHelp; the field name must match the activity
    // and the id must match the layout.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'onClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", ImageButton.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalesDailyActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnLastStep = null;
    target.btnBack = null;
    target.tvDate = null;
    target.btnNextStep = null;
    target.lvDataList = null;
    target.mTvTitle = null;
    target.mBtnHelp = null;

    // The listeners capture the final target, so removing them stops the views from holding on to
    // the activity.
    btnLastStepView.setOnClickListener(null);
    btnLastStepView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    ((AdapterView<?>) lvDataListView).setOnItemClickListener(null);
    lvDataListView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
