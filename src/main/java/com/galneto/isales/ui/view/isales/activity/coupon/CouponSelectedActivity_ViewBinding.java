/*
 * Connects CouponSelectedActivity to its layout. The constructor assigns the toolbar, refresh
 * layout, coupon list and title count view found by id, and routes the confirm and back buttons to
 * onClickView. unbind reverses this, throwing if it has already run, and detaches both listeners
 * through the two stored button views.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;

public class CouponSelectedActivity_ViewBinding implements Unbinder {
  private CouponSelectedActivity target;

  private View view7f0a01b8;

  private View view7f0a01b5;

  @UiThread
  public CouponSelectedActivity_ViewBinding(CouponSelectedActivity target) {
    // Looks views up under the window's decor view, which holds them only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectedActivity_ViewBinding(final CouponSelectedActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'mToolbar'", Toolbar.class);
    // The typed lookup fails if the view under this id is not a BGARefreshLayout.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshView'", BGARefreshLayout.class);
    target.mRvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'mRvCouponList'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // Both buttons share onClickView, and the debouncing wrapper ignores clicks that follow each
    // other too quickly.
    view = Utils.findRequiredView(source, R.id.btn_define, "method 'onClickView'");
    view7f0a01b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickView'");
    view7f0a01b5 = view;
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
    CouponSelectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on mRefreshView and mTvNumber skip their work; for
    // example, a delayed autoRefresh runnable does nothing.
    target.mToolbar = null;
    target.mRefreshView = null;
    target.mRvCouponList = null;
    target.mTvNumber = null;

    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
  }
}
