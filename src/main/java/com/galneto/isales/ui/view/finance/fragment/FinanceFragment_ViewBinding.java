/*
 * Connects FinanceFragment to its inflated layout. The constructor looks up every annotated view
 * by id, checks its type and stores it in the fragment's fields. It throws if a required id is
 * missing or has the wrong class. The five clickable views get listeners that forward to
 * FinanceFragment.onClick, and each is kept so unbind can detach it. unbind may run once only: it
 * clears the target first, then nulls every field and listener.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.LabelBtnLayout;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class FinanceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind finds it null and throws.
   */
  private FinanceFragment target;

  /**
   * Kept only so unbind can remove the listener set on each clickable view.
   */
  private View receivableHandleView;
  private View costMaintainView;
  private View insuranceView;
  private View receivablesView;
  private View receivablesTwoView;

  public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
    target.tvTodayReceipt = Utils.findRequiredViewAsType(source, R.id.tvTodayReceipt, "field 'tvTodayReceipt'", TextView.class);
    target.tvYesterdayReceipt = Utils.findRequiredViewAsType(source, R.id.tvYesterdayReceipt, "field 'tvYesterdayReceipt'", TextView.class);
    target.tvMonthReceipt = Utils.findRequiredViewAsType(source, R.id.tvMonthReceipt, "field 'tvMonthReceipt'", TextView.class);
    // findRequiredView is used without a type here because the same view is both cast for the
    // field and given a listener. The message names both the field and the method for the error
    // text.
    view = Utils.findRequiredView(source, R.id.btnReceivableHandle, "field 'btnReceivableHandle' and method 'onClick'");
    target.btnReceivableHandle = Utils.castView(view, R.id.btnReceivableHandle, "field 'btnReceivableHandle'", LabelBtnLayout.class);
    receivableHandleView = view;
    // ButterKnife's debouncing listener ignores a click arriving while a previous one is still
    // being handled, which guards against double navigation. The view itself is passed on, and the
    // fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCostMaintain, "field 'btnCostMaintain' and method 'onClick'");
    target.btnCostMaintain = Utils.castView(view, R.id.btnCostMaintain, "field 'btnCostMaintain'", LabelBtnLayout.class);
    costMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInsurance, "field 'btnInsurance' and method 'onClick'");
    target.btnInsurance = Utils.castView(view, R.id.btnInsurance, "field 'btnInsurance'", LabelBtnLayout.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnReceivables and mBtnReceivablesTwo both route to the same onClick case and the same
    // screen.
    view = Utils.findRequiredView(source, R.id.btnReceivables, "field 'mBtnReceivables' and method 'onClick'");
    target.mBtnReceivables = Utils.castView(view, R.id.btnReceivables, "field 'mBtnReceivables'", LinearLayout.class);
    receivablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReceivablesTwo, "field 'mBtnReceivablesTwo' and method 'onClick'");
    target.mBtnReceivablesTwo = Utils.castView(view, R.id.btnReceivablesTwo, "field 'mBtnReceivablesTwo'", LinearLayout.class);
    receivablesTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mIndex is declared as a plain View, so only the presence check applies and no cast is
    // needed.
    target.mIndex = Utils.findRequiredView(source, R.id.index, "field 'mIndex'");
    target.mTvReceiveTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiveTitle, "field 'mTvReceiveTitle'", TextView.class);
    target.mTvLastDayTitle = Utils.findRequiredViewAsType(source, R.id.tvLastDayTitle, "field 'mTvLastDayTitle'", TextView.class);
    target.mTvTodayTitle = Utils.findRequiredViewAsType(source, R.id.tvTodayTitle, "field 'mTvTodayTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // Guards against a double unbind: the check and the clearing of target come before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the layout. It is also why the fragment's public
    // methods null-check views such as mToolbar and llNetLayout.
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.llNetLayout = null;
    target.tvTodayReceipt = null;
    target.tvYesterdayReceipt = null;
    target.tvMonthReceipt = null;
    target.btnReceivableHandle = null;
    target.btnCostMaintain = null;
    target.btnInsurance = null;
    target.mBtnReceivables = null;
    target.mBtnReceivablesTwo = null;
    target.mIndex = null;
    target.mTvReceiveTitle = null;
    target.mTvLastDayTitle = null;
    target.mTvTodayTitle = null;

    // Listeners are removed before the references are dropped, so a released view no longer
    // forwards clicks to the fragment.
    receivableHandleView.setOnClickListener(null);
    receivableHandleView = null;
    costMaintainView.setOnClickListener(null);
    costMaintainView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    receivablesView.setOnClickListener(null);
    receivablesView = null;
    receivablesTwoView.setOnClickListener(null);
    receivablesTwoView = null;
  }
}
