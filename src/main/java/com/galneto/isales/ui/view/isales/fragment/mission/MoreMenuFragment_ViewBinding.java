/*
 * Binds MoreMenuFragment's annotated fields to views in the inflated layout, routes clicks on
 * twelve views to its single onClick method, and undoes all of it in unbind. Each view is looked
 * up with the Butter Knife helpers, which throw when the id is missing from the layout or the view
 * has the wrong type. A view is cast only when the fragment also keeps it as a field, and every
 * click-bound view is held in a private field so unbind can detach its listener. Each listener
 * forwards the clicked view to target.onClick, which tells the views apart by id.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class MoreMenuFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MoreMenuFragment target;

  /**
   * One field per click-bound view, filled in the constructor: view7f0a0a25 holds tvTimeStart,
   * view7f0a0a22 tvTimeEnd, and so on in binding order.
   */
  private View view7f0a0a25;

  private View view7f0a0a22;

  private View view7f0a019a;

  private View view7f0a0199;

  private View view7f0a015f;

  private View view7f0a0160;

  private View view7f0a0161;

  private View view7f0a0162;

  private View view7f0a050e;

  private View view7f0a00e9;

  private View view7f0a016a;

  private View view7f0a03b8;

  public MoreMenuFragment_ViewBinding(final MoreMenuFragment target, View source) {
    this.target = target;

    View view;
    // The keyword box gets no click listener here; the fragment sets up its text and editor
    // listeners itself.
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
    // The description string names the field and method and appears in the exception message if
    // the view cannot be found or cast.
    view = Utils.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart' and method 'onClick'");
    target.tvTimeStart = Utils.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'", TextView.class);
    view7f0a0a25 = view;
    // Butter Knife's debouncing listener drops a click that arrives before its shared enabled flag
    // is reset by a posted runnable, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd' and method 'onClick'");
    target.tvTimeEnd = Utils.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
    view7f0a0a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only and get no click listener.
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'tvDateTitle'", TextView.class);
    target.llCarProcess = Utils.findRequiredViewAsType(source, R.id.llCarProcess, "field 'llCarProcess'", LinearLayout.class);
    target.mTvProcess = Utils.findRequiredViewAsType(source, R.id.tvProcess, "field 'mTvProcess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUnPushOrder, "field 'mBtnUnPushOrder' and method 'onClick'");
    target.mBtnUnPushOrder = Utils.castView(view, R.id.btnUnPushOrder, "field 'mBtnUnPushOrder'", TextView.class);
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnGetMoney, "field 'mBtnUnGetMoney' and method 'onClick'");
    target.mBtnUnGetMoney = Utils.castView(view, R.id.btnUnGetMoney, "field 'mBtnUnGetMoney'", TextView.class);
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReadyGetCar, "field 'mBtnReadyGetCar' and method 'onClick'");
    target.mBtnReadyGetCar = Utils.castView(view, R.id.btnReadyGetCar, "field 'mBtnReadyGetCar'", TextView.class);
    view7f0a015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReadyOut, "field 'mBtnReadyOut' and method 'onClick'");
    target.mBtnReadyOut = Utils.castView(view, R.id.btnReadyOut, "field 'mBtnReadyOut'", TextView.class);
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReadyPay, "field 'mBtnReadyPay' and method 'onClick'");
    target.mBtnReadyPay = Utils.castView(view, R.id.btnReadyPay, "field 'mBtnReadyPay'", TextView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReadySendCar, "field 'mBtnReadySendCar' and method 'onClick'");
    target.mBtnReadySendCar = Utils.castView(view, R.id.btnReadySendCar, "field 'mBtnReadySendCar'", TextView.class);
    view7f0a0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLayout, btnDetermine, btnReset and ibVoice are bound for clicks only; the fragment keeps
    // no field for them, so no cast is done.
    view = Utils.findRequiredView(source, R.id.llLayout, "method 'onClick'");
    view7f0a050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetermine, "method 'onClick'");
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClick'");
    view7f0a016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVoice, "method 'onClick'");
    view7f0a03b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreMenuFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views after unbinding.
    target.inputSearchKey = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvDateTitle = null;
    target.llCarProcess = null;
    target.mTvProcess = null;
    target.mBtnUnPushOrder = null;
    target.mBtnUnGetMoney = null;
    target.mBtnReadyGetCar = null;
    target.mBtnReadyOut = null;
    target.mBtnReadyPay = null;
    target.mBtnReadySendCar = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the fragment through their listeners.
    view7f0a0a25.setOnClickListener(null);
    view7f0a0a25 = null;
    view7f0a0a22.setOnClickListener(null);
    view7f0a0a22 = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a015f.setOnClickListener(null);
    view7f0a015f = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
    view7f0a050e.setOnClickListener(null);
    view7f0a050e = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a03b8.setOnClickListener(null);
    view7f0a03b8 = null;
  }
}
