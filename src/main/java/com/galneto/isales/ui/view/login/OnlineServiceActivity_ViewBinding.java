/*
 * Connects OnlineServiceActivity to its layout: the constructor looks up the toolbar and both
 * phone buttons in the given root view, stores them in the activity's fields and routes their taps
 * to the activity's onClick, and unbind later clears everything. The button references are kept
 * here so unbind can still detach the click listeners after the activity's fields are nulled.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  private OnlineServiceActivity target;

  private View btnTelOneView;

  private View btnTelTwoView;

  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    // Using the window's decor view as root means the lookup spans the whole content, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ArthurToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnTelOne, "field 'btnTelOne' and method 'onClick'");
    target.btnTelOne = Utils.castView(view, R.id.btnTelOne, "field 'btnTelOne'", TextView.class);
    btnTelOneView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTelTwo, "field 'btnTelTwo' and method 'onClick'");
    target.btnTelTwo = Utils.castView(view, R.id.btnTelTwo, "field 'btnTelTwo'", TextView.class);
    btnTelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineServiceActivity target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnTelOne = null;
    target.btnTelTwo = null;

    btnTelOneView.setOnClickListener(null);
    btnTelOneView = null;
    btnTelTwoView.setOnClickListener(null);
    btnTelTwoView = null;
  }
}
