/*
 * Connects ReceivableHandleMoreFragment to its layout with ButterKnife. Eight views are stored in
 * the fragment's fields. Eleven views get a DebouncingOnClickListener that passes the click to the
 * fragment's single onClick. Four of these (llLayout, btnDetermine, btnReset and btnVoice) have no
 * field. Each clickable view is also kept in its own field here, so that unbind can remove its
 * listener later. unbind may run only once.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class ReceivableHandleMoreFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null means the bindings are already cleared.
   */
  private ReceivableHandleMoreFragment target;

  /**
   * Each view field holds one clickable view so that unbind can detach its listener. All of them
   * are assigned in the constructor.
   */
  private View view2131364477;

  private View view2131364480;

  private View view2131365004;

  private View view2131365007;

  private View view2131364327;

  private View view2131364326;

  private View view2131363981;

  private View view2131362170;

  private View view2131362149;

  private View view2131362148;

  private View view2131363117;

  public ReceivableHandleMoreFragment_ViewBinding(final ReceivableHandleMoreFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is missing from the layout, rather
    // than leaving the field null.
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
    // The description names both the field and onClick, so an error message points to both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.btnToday, "field 'btnToday' and method 'onClick'");
    target.btnToday = Utils.castView(view, R.id.btnToday, "field 'btnToday'", TextView.class);
    view2131364477 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread. This keeps a quick double tap from opening two pickers or confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnThisMonth, "field 'btnThisMonth' and method 'onClick'");
    target.btnThisMonth = Utils.castView(view, R.id.btnThisMonth, "field 'btnThisMonth'", TextView.class);
    view2131364480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart' and method 'onClick'");
    target.tvTimeStart = Utils.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'", TextView.class);
    view2131365004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd' and method 'onClick'");
    target.tvTimeEnd = Utils.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
    view2131365007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSK, "field 'btnSK' and method 'onClick'");
    target.btnSK = Utils.castView(view, R.id.btnSK, "field 'btnSK'", TextView.class);
    view2131364327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLQ, "field 'btnLQ' and method 'onClick'");
    target.btnLQ = Utils.castView(view, R.id.btnLQ, "field 'btnLQ'", TextView.class);
    view2131364326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDJ, "field 'btnDJ' and method 'onClick'");
    target.btnDJ = Utils.castView(view, R.id.btnDJ, "field 'btnDJ'", TextView.class);
    view2131363981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLayout has no field in the fragment. Only its click is bound, and onClick tells the views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.llLayout, "method 'onClick'");
    view2131362170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnDetermine, btnReset and btnVoice are bound the same way: click only, with no field.
    view = Utils.findRequiredView(source, R.id.btnDetermine, "method 'onClick'");
    view2131362149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClick'");
    view2131362148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
    view2131363117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivableHandleMoreFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbind.
    target.inputSearchKey = null;
    target.btnToday = null;
    target.btnThisMonth = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.btnSK = null;
    target.btnLQ = null;
    target.btnDJ = null;

    // Each anonymous listener captures target. Removing the listeners and then dropping the views
    // keeps neither the views nor this binding holding on to the fragment.
    view2131364477.setOnClickListener(null);
    view2131364477 = null;
    view2131364480.setOnClickListener(null);
    view2131364480 = null;
    view2131365004.setOnClickListener(null);
    view2131365004 = null;
    view2131365007.setOnClickListener(null);
    view2131365007 = null;
    view2131364327.setOnClickListener(null);
    view2131364327 = null;
    view2131364326.setOnClickListener(null);
    view2131364326 = null;
    view2131363981.setOnClickListener(null);
    view2131363981 = null;
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
    view2131362149.setOnClickListener(null);
    view2131362149 = null;
    view2131362148.setOnClickListener(null);
    view2131362148 = null;
    view2131363117.setOnClickListener(null);
    view2131363117 = null;
  }
}
