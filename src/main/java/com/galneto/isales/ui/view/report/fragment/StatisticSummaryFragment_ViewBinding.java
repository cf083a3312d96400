/*
 * Connects StatisticSummaryFragment to its layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field and attaches listeners that forward list item
 * clicks to onItemClick and clicks on the type and time rows to onClick. The three listener views
 * are kept so that unbind can detach their listeners. unbind also nulls the fragment fields and
 * the target, so a second call throws IllegalStateException.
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

public class StatisticSummaryFragment_ViewBinding implements Unbinder {
  private StatisticSummaryFragment target;

  private View lvDataListView;
  private View llTypeView;
  private View llTimeView;

  public StatisticSummaryFragment_ViewBinding(final StatisticSummaryFragment target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    View view;
    // The list is both a bound field and an item-click source, so it is found once and then cast
    // to ListView.
    view = Utils.findRequiredView(source, R.id.lvDataList, "field 'mLvDataList' and method 'onItemClick'");
    target.mLvDataList = Utils.castView(view, R.id.lvDataList, "field 'mLvDataList'", ListView.class);
    lvDataListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.suspensionView = Utils.findRequiredView(source, R.id.suspensionView, "field 'suspensionView'");
    target.mTvAmountCount = Utils.findRequiredViewAsType(source, R.id.tvAmountCount, "field 'mTvAmountCount'", TextView.class);
    target.mTvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tvAmountMoney, "field 'mTvAmountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llType, "method 'onClick'");
    llTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens only
    // one menu or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mLvDataList = null;
    target.suspensionView = null;
    target.mTvAmountCount = null;
    target.mTvAmountMoney = null;

    ((AdapterView<?>) lvDataListView).setOnItemClickListener(null);
    lvDataListView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
