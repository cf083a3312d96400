/*
 * Connects CouponEditActivity to its layout. The constructor assigns the toolbar, total text and
 * coupon list found by id. It also attaches cancel, save and add click listeners that all call
 * onClickView, which tells the buttons apart by view id. unbind clears the fields and detaches the
 * three listeners, using the one field kept per button for that purpose.
 */
package com.galneto.isales.ui.view.isales.activity.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CouponEditActivity_ViewBinding implements Unbinder {
  private CouponEditActivity target;

  private View view7f0a01b6;

  private View view7f0a01bb;

  private View view7f0a01b4;

  @UiThread
  public CouponEditActivity_ViewBinding(CouponEditActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponEditActivity_ViewBinding(final CouponEditActivity target, View source) {
    this.target = target;

    View view;
    target.mVToolber = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'mVToolber'", Toolbar.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'mRvCouponList'", RecyclerView.class);
    // Each button lookup is required and throws if the id is absent. The DebouncingOnClickListener
    // wrapper ignores clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickView'");
    view7f0a01b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponEditActivity target = this.target;
    // Throws if called twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVToolber = null;
    target.mTvTotal = null;
    target.mRvCouponList = null;

    // Listeners are removed before the references are dropped so that the buttons stop calling
    // into the activity.
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
  }
}
