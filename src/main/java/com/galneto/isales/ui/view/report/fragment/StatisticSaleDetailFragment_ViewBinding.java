/*
 * Connects StatisticSaleDetailFragment to its inflated layout. The constructor finds each required
 * view in source, assigns it to the fragment's fields, and routes list taps and taps on the three
 * row layouts to the fragment's handlers. The clickable views are kept in fields so that unbind
 * can detach their listeners and clear every reference, and unbind may succeed only once.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class StatisticSaleDetailFragment_ViewBinding implements Unbinder {
  private StatisticSaleDetailFragment target;

  private View lvDataListView;
  private View llTypeView;
  private View llDateView;
  private View llTimeView;

  public StatisticSaleDetailFragment_ViewBinding(final StatisticSaleDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvAdviser = Utils.findRequiredViewAsType(source, R.id.tvAdviser, "field 'mTvAdviser'", TextView.class);
    target.mTvAmountCount = Utils.findRequiredViewAsType(source, R.id.tvAmountCount, "field 'mTvAmountCount'", TextView.class);
    target.mTvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tvAmountMoney, "field 'mTvAmountMoney'", TextView.class);
    // The list is both a field and a click source, so it is looked up once and then cast; the
    // combined description goes into the error text if the view is missing.
    view = Utils.findRequiredView(source, R.id.lvDataList, "field 'mLvDataList' and method 'onItemClick'");
    target.mLvDataList = Utils.castView(view, R.id.lvDataList, "field 'mLvDataList'", ListView.class);
    lvDataListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.llType, "method 'OnClick'");
    llTypeView = view;
    // All three rows share target.OnClick, which tells them apart by view id; the debouncing
    // listener drops repeated taps that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDate, "method 'OnClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'OnClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticSaleDetailFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above rejects any later call even if the steps below
    // were to fail.
    this.target = null;

    target.mTvType = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvAdviser = null;
    target.mTvAmountCount = null;
    target.mTvAmountMoney = null;
    target.mLvDataList = null;

    ((AdapterView<?>) lvDataListView).setOnItemClickListener(null);
    lvDataListView = null;
    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the fragment.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
