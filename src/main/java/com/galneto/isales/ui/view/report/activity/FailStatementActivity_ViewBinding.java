/*
 * Binds the FailStatementActivity layout. Thirteen views are found by id and stored in its fields,
 * and five views (btnHelp, llFilter, llType, llData, llTime) forward taps to the activity's single
 * OnClick method. All binding happens in the constructor, and an id missing from the layout throws
 * at once with the field or method named in the message. unbind clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FailStatementActivity_ViewBinding implements Unbinder {
  private FailStatementActivity target;

  /**
   * Each view7f0a… field keeps one tapped view, in binding order: help button, filter row, type
   * row, data row and time row. unbind uses these to detach the listeners, and they are the only
   * references kept for llType, llData and llTime, which have no activity field.
   */
  private View view7f0a010f;

  private View view7f0a04ff;

  private View view7f0a0552;

  private View view7f0a04f1;

  private View view7f0a054f;

  @UiThread
  public FailStatementActivity_ViewBinding(FailStatementActivity target) {
    // The decor view is the search root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailStatementActivity_ViewBinding(final FailStatementActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerCustomerLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and then cast separately, because it serves both as the listener
    // target and as the typed mBtnHelp field.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'OnClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", ImageButton.class);
    view7f0a010f = view;
    // All five listeners call the same target.OnClick with the tapped view. That method therefore
    // gets every one of these taps and can tell them apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'mTvData'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mIvTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'mIvTimeArrow'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'mTvFilter'", TextView.class);
    // Same pattern as the help button: one lookup serves both the mLlFilter field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'mLlFilter' and method 'OnClick'");
    target.mLlFilter = Utils.castView(view, R.id.llFilter, "field 'mLlFilter'", LinearLayout.class);
    view7f0a04ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTableListview = Utils.findRequiredViewAsType(source, R.id.tableListview, "field 'mTableListview'", ListView.class);
    // includeHeaderView is bound as a plain View with no cast, so any view type at that id is
    // accepted.
    target.includeHeaderView = Utils.findRequiredView(source, R.id.includeHeaderView, "field 'includeHeaderView'");
    target.mTvAmountCount = Utils.findRequiredViewAsType(source, R.id.tvAmountCount, "field 'mTvAmountCount'", TextView.class);
    // llType, llData and llTime are looked up only to attach listeners, so the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.llType, "method 'OnClick'");
    view7f0a0552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "method 'OnClick'");
    view7f0a04f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTime, "method 'OnClick'");
    view7f0a054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FailStatementActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the view7f0a… references are held separately, so the listeners can
    // still be removed afterwards.
    target.mDrawerCustomerLayout = null;
    target.mTvTitle = null;
    target.mBtnHelp = null;
    target.mToolbar = null;
    target.mTvType = null;
    target.mTvData = null;
    target.mTvTime = null;
    target.mIvTimeArrow = null;
    target.mTvFilter = null;
    target.mLlFilter = null;
    target.mTableListview = null;
    target.includeHeaderView = null;
    target.mTvAmountCount = null;

    // Each anonymous listener captures target, so detaching all five drops every reference from
    // these views back to the activity.
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
    view7f0a04ff.setOnClickListener(null);
    view7f0a04ff = null;
    view7f0a0552.setOnClickListener(null);
    view7f0a0552 = null;
    view7f0a04f1.setOnClickListener(null);
    view7f0a04f1 = null;
    view7f0a054f.setOnClickListener(null);
    view7f0a054f = null;
  }
}
