/*
 * Binds BoutiqueAddActivity's toolbar, list, refresh layout and labels from its view tree and
 * routes btnSelected clicks to the activity's onClick. unbind reverses this once, clearing those
 * fields and the listener, and throws if called again.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;

public class BoutiqueAddActivity_ViewBinding implements Unbinder {
  private BoutiqueAddActivity target;

  private View btnSelectedClickView;

  public BoutiqueAddActivity_ViewBinding(BoutiqueAddActivity target) {
    // Searches the whole decor view, so the activity's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public BoutiqueAddActivity_ViewBinding(final BoutiqueAddActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.mBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    // btnSelected gets no field; this reference exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSelected, "method 'onClick'");
    btnSelectedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoutiqueAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    // After this, mBGARefreshLayout is null, which the activity's delayed refresh and onCloseState
    // check before use.
    target.mBGARefreshLayout = null;
    target.tvNumber = null;
    target.mTvTitle = null;

    btnSelectedClickView.setOnClickListener(null);
    btnSelectedClickView = null;
  }
}
