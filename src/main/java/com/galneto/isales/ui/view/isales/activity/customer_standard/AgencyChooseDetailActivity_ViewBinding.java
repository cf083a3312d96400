/*
 * Connects AgencyChooseDetailActivity's bound fields to views in its layout and routes clicks on
 * btnLock to the activity's onClick. The constructor looks up each view under a root view, which
 * is the window's decor view by default. It fails at once if a required view is missing. unbind
 * clears the fields and the click listener.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AgencyChooseDetailActivity_ViewBinding implements Unbinder {
  private AgencyChooseDetailActivity target;

  private View btnLockView;

  public AgencyChooseDetailActivity_ViewBinding(AgencyChooseDetailActivity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyChooseDetailActivity_ViewBinding(final AgencyChooseDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btnLock, "field 'btnLock'", TextView.class);
    btnLockView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous click has
    // been handled, so a double tap does not open the unlock dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.vHeadIndex = Utils.findRequiredView(source, R.id.vHeadIndex, "field 'vHeadIndex'");
    target.tvAmont = Utils.findRequiredViewAsType(source, R.id.tvAmont, "field 'tvAmont'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgencyChooseDetailActivity target = this.target;
    // A second unbind throws, so unbind must be called exactly once after binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnLock = null;
    target.mToolbar = null;
    target.vHeadIndex = null;
    target.tvAmont = null;
    target.llHead = null;
    target.lst = null;

    // The listener is detached as well because it holds the activity, and the view would otherwise
    // keep the activity reachable.
    btnLockView.setOnClickListener(null);
    btnLockView = null;
  }
}
