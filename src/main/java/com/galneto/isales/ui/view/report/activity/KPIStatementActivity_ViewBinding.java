/*
 * Connects the KPI statement screen's layout views to fields on a KPIStatementActivity. Each view
 * is found by resource id under one root view, and its type is checked as it is bound. Four views,
 * the type, value and filter rows and the help button, send their clicks to the single
 * target.onClick. Each of those four views is also kept in a field here, so unbind can detach its
 * listener later. unbind works once: it clears the target's fields and listeners, and a second
 * call throws.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class KPIStatementActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null afterwards means the bindings are cleared.
   */
  private KPIStatementActivity target;

  /**
   * Holds the raw view separately from target.llType so unbind can still reach it and remove the
   * listener after the target's field has been nulled.
   */
  private View viewLlType;

  private View viewLlValue;

  private View viewLlFilter;

  private View viewBtnHelp;

  /**
   * The lookup root is the window's decor view, so the activity's content must already be set;
   * otherwise the required lookups fail.
   */
  public KPIStatementActivity_ViewBinding(KPIStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KPIStatementActivity_ViewBinding(final KPIStatementActivity target, View source) {
    this.target = target;

    // Scratch reference for each clickable view, held between the lookup, the cast and the
    // listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    // The lookup and the cast are split because the description names both the field and the
    // onClick method, so a missing view reports both roles.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so onClick must tell the views apart by v's id.
        target.onClick(v);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.ivValueArrow = Utils.findRequiredViewAsType(source, R.id.ivValueArrow, "field 'ivValueArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llValue, "field 'llValue' and method 'onClick'");
    target.llValue = Utils.castView(view, R.id.llValue, "field 'llValue'", LinearLayout.class);
    viewLlValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name mTvTitle differs from the id tvTitle; the id is what is looked up.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'onClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", ImageButton.class);
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no type check is made for this one.
    target.includeHeaderView = Utils.findRequiredView(source, R.id.includeHeaderView, "field 'includeHeaderView'");
    target.tableListview = Utils.findRequiredViewAsType(source, R.id.tableListview, "field 'tableListview'", ListView.class);
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerCustomerLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    KPIStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the guard above.
    this.target = null;

    target.toolbar = null;
    target.tvType = null;
    target.ivTypeArrow = null;
    target.llType = null;
    target.tvValue = null;
    target.ivValueArrow = null;
    target.llValue = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llFilter = null;
    target.mTvTitle = null;
    target.mBtnHelp = null;
    target.includeHeaderView = null;
    target.tableListview = null;
    target.mDrawerCustomerLayout = null;

    // Removing each listener stops these views from keeping the anonymous listener, and through it
    // the activity, reachable.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlValue.setOnClickListener(null);
    viewLlValue = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
  }
}
