/*
 * Connects SingleSeriesDetailActivity to its layout. The constructor finds each required view
 * under a root view, casts it to the field's type and stores it on the activity. It then wires the
 * back button to onClick and the left list's item taps to onItemClick. unbind reverses this by
 * clearing every field and both listeners, and it may run only once per binding.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.statement.NoscrollListView;
import com.galneto.isales.widgets.statement.SyncHorizontalScrollView;

public class SingleSeriesDetailActivity_ViewBinding implements Unbinder {
  private SingleSeriesDetailActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  private View viewBtnBack;

  private View viewLvLeft;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required-view lookups throw.
   */
  public SingleSeriesDetailActivity_ViewBinding(SingleSeriesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleSeriesDetailActivity_ViewBinding(final SingleSeriesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageButton.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tvSeriesName, "field 'mTvSeriesName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mLinYearTitle = Utils.findRequiredViewAsType(source, R.id.lin_year_title, "field 'mLinYearTitle'", LinearLayout.class);
    target.mHeaderHorizontal = Utils.findRequiredViewAsType(source, R.id.header_horizontal, "field 'mHeaderHorizontal'", SyncHorizontalScrollView.class);
    target.mVShadowTitle = Utils.findRequiredView(source, R.id.vShadowTitle, "field 'mVShadowTitle'");
    view = Utils.findRequiredView(source, R.id.lv_left, "field 'mLvLeft' and method 'onItemClick'");
    target.mLvLeft = Utils.castView(view, R.id.lv_left, "field 'mLvLeft'", NoscrollListView.class);
    viewLvLeft = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.mLvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mLvData'", NoscrollListView.class);
    target.mDataHorizontal = Utils.findRequiredViewAsType(source, R.id.data_horizontal, "field 'mDataHorizontal'", SyncHorizontalScrollView.class);
    target.mVShadowContent = Utils.findRequiredView(source, R.id.vShadowContent, "field 'mVShadowContent'");
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SingleSeriesDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvSeriesName = null;
    target.mTvDate = null;
    target.mLinYearTitle = null;
    target.mHeaderHorizontal = null;
    target.mVShadowTitle = null;
    target.mLvLeft = null;
    target.mLvData = null;
    target.mDataHorizontal = null;
    target.mVShadowContent = null;
    target.mScrollContent = null;

    // Removing the listeners stops these views from calling back into the released activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    ((AdapterView<?>) viewLvLeft).setOnItemClickListener(null);
    viewLvLeft = null;
  }
}
