/*
 * Connects a ReceivablesMoreFragment to its inflated layout. The constructor looks up each
 * required view in source and stores seven of them in the fragment's fields. It also attaches a
 * debouncing click listener to ten views, and every listener forwards to the fragment's single
 * onClick(View). The View fields keep those ten clicked views so unbind can detach their
 * listeners. unbind then clears the fragment's fields and may run only once per binding.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class ReceivablesMoreFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ReceivablesMoreFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other View fields below
   * follow the same pattern.
   */
  private View tvTimeStartView;

  private View tvTimeEndView;

  private View btnCLView;

  private View btnJPView;

  private View btnBXView;

  private View btnDBView;

  private View llLayoutView;

  private View btnDetermineView;

  private View btnResetView;

  private View btnVoiceView;

  /**
   * Each findRequiredView call throws if its id is absent from source, so the layout must contain
   * all eleven views; the description string names the field or method in that error.
   */
  public ReceivablesMoreFragment_ViewBinding(final ReceivablesMoreFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a field only, with no click listener, so unbind has no listener to detach for it.
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart' and method 'onClick'");
    target.tvTimeStart = Utils.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'", TextView.class);
    tvTimeStartView = view;
    // Every listener here calls the same target.onClick, so the fragment must tell views apart by
    // id. The debouncing base drops further clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd' and method 'onClick'");
    target.tvTimeEnd = Utils.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCL, "field 'btnCL' and method 'onClick'");
    target.btnCL = Utils.castView(view, R.id.btnCL, "field 'btnCL'", TextView.class);
    btnCLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJP, "field 'btnJP' and method 'onClick'");
    target.btnJP = Utils.castView(view, R.id.btnJP, "field 'btnJP'", TextView.class);
    btnJPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBX, "field 'btnBX' and method 'onClick'");
    target.btnBX = Utils.castView(view, R.id.btnBX, "field 'btnBX'", TextView.class);
    btnBXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDB, "field 'btnDB' and method 'onClick'");
    target.btnDB = Utils.castView(view, R.id.btnDB, "field 'btnDB'", TextView.class);
    btnDBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are wired for clicks only: the fragment has no field for them, so
    // only the view reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.llLayout, "method 'onClick'");
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetermine, "method 'onClick'");
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivablesMoreFragment target = this.target;
    // A second unbind call throws here; target is cleared first so the cleared state is recorded
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearchKey = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.btnCL = null;
    target.btnJP = null;
    target.btnBX = null;
    target.btnDB = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the fragment; the view reference is dropped afterwards.
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    btnCLView.setOnClickListener(null);
    btnCLView = null;
    btnJPView.setOnClickListener(null);
    btnJPView = null;
    btnBXView.setOnClickListener(null);
    btnBXView = null;
    btnDBView.setOnClickListener(null);
    btnDBView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
