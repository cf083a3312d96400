/*
 * Connects a MortgageChoosectivity to its layout. The constructor looks up the title, toolbar,
 * list and add icon under the given root and stores them in the activity's fields. The add icon
 * also gets a debouncing listener that forwards to the activity's OnClick. unbind may run only
 * once; it clears those fields, removes the listener and drops the activity reference.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class MortgageChoosectivity_ViewBinding implements Unbinder {
  private MortgageChoosectivity target;

  private View view7f0a03fe;

  public MortgageChoosectivity_ViewBinding(MortgageChoosectivity target) {
    // Binds against the window decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MortgageChoosectivity_ViewBinding(final MortgageChoosectivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    View view;
    // The add icon is also kept in view7f0a03fe so that unbind can detach its listener, which
    // captures the activity.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'mIvAdd' and method 'OnClick'");
    target.mIvAdd = Utils.castView(view, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    view7f0a03fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MortgageChoosectivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRvList = null;
    target.mIvAdd = null;

    view7f0a03fe.setOnClickListener(null);
    view7f0a03fe = null;
  }
}
