/*
 * Looks up PaymentWebActivity's toolbar, web view and hint text in a root view and stores them in
 * its fields. unbind clears those fields once and refuses a second call. No listeners are
 * attached, so unbinding only drops view references.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class PaymentWebActivity_ViewBinding implements Unbinder {
  private PaymentWebActivity target;

  public PaymentWebActivity_ViewBinding(PaymentWebActivity target) {
    // Takes the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentWebActivity_ViewBinding(PaymentWebActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mToolbar = null;
    // After this, the activity's web client callbacks see null views and skip their visibility
    // changes.
    target.mWebView = null;
    target.tvHint = null;
  }
}
