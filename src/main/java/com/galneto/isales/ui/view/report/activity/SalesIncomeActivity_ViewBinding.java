/*
 * Binds SalesIncomeActivity's views to its fields and routes its clicks to its handlers, using the
 * ButterKnife runtime. The constructor looks up each view by id under the given root, failing if a
 * view is absent or of the wrong type, and keeps every view that received a listener in its own
 * fields. unbind may run only once after construction: it nulls the activity's view fields,
 * detaches every listener it attached and drops its own references, so the views no longer call
 * back into the activity.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ScrollListView;

public class SalesIncomeActivity_ViewBinding implements Unbinder {
  private SalesIncomeActivity target;

  /**
   * Each of these View fields holds a view that received a listener, so unbind can still reach it
   * after the activity's typed field for the same view has been nulled.
   */
  private View lvStatementView;

  private View btnBackView;

  private View btnHelpView;

  private View btnConditionView;

  private View btnDateView;

  public SalesIncomeActivity_ViewBinding(SalesIncomeActivity target) {
    // With no explicit root, lookups run under the window's decor view, so the activity's content
    // must already be set when this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SalesIncomeActivity_ViewBinding(final SalesIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    // The list is fetched untyped and cast separately because the same view is kept in
    // lvStatementView and needs the AdapterView cast to receive the item listener.
    view = Utils.findRequiredView(source, R.id.lvStatement, "field 'lvStatement' and method 'onItemClick'");
    target.lvStatement = Utils.castView(view, R.id.lvStatement, "field 'lvStatement'", ScrollListView.class);
    lvStatementView = view;
    ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four item-click arguments pass through unchanged, so the activity's onItemClick sees
        // the row position and id exactly as the list reports them.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvGrossProfit = Utils.findRequiredViewAsType(source, R.id.tvGrossProfit, "field 'tvGrossProfit'", TextView.class);
    target.tvGrossMargin = Utils.findRequiredViewAsType(source, R.id.tvGrossMargin, "field 'tvGrossMargin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageButton.class);
    btnBackView = view;
    // The four buttons share the activity's single onClick handler, which must tell them apart by
    // the clicked view; the debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'onClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", ImageButton.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvCarArrow = Utils.findRequiredViewAsType(source, R.id.ivCarArrow, "field 'mIvCarArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCondition, "field 'mBtnCondition' and method 'onClick'");
    target.mBtnCondition = Utils.castView(view, R.id.btnCondition, "field 'mBtnCondition'", LinearLayout.class);
    btnConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvDateArrow = Utils.findRequiredViewAsType(source, R.id.ivDateArrow, "field 'mIvDateArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'mBtnDate' and method 'onClick'");
    target.mBtnDate = Utils.castView(view, R.id.btnDate, "field 'mBtnDate'", LinearLayout.class);
    btnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesIncomeActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
    target.tvDate = null;
    target.tvProjectName = null;
    target.lvStatement = null;
    target.tvNumber = null;
    target.tvTransactionAmount = null;
    target.tvGrossProfit = null;
    target.tvGrossMargin = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mBtnHelp = null;
    target.mToolbar = null;
    target.mIvCarArrow = null;
    target.mBtnCondition = null;
    target.mIvDateArrow = null;
    target.mBtnDate = null;
    target.mTvName = null;

    ((AdapterView<?>)lvStatementView).setOnItemClickListener(null);
    lvStatementView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    btnConditionView.setOnClickListener(null);
    btnConditionView = null;
    btnDateView.setOnClickListener(null);
    btnDateView = null;
  }
}
