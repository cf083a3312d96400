/*
 * Binds InsuranceSelectActivity's views by id into its fields and sends clicks on the save button
 * to the activity's onClick through a debouncing listener. The button view is kept in its own
 * field so unbind can remove that listener. unbind then nulls every bound field and may be called
 * only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class InsuranceSelectActivity_ViewBinding implements Unbinder {
  private InsuranceSelectActivity target;

  /**
   * Kept apart from target.btnSave so the click listener can still be removed after the target
   * reference has been cleared.
   */
  private View btnSaveView;

  public InsuranceSelectActivity_ViewBinding(InsuranceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceSelectActivity_ViewBinding(final InsuranceSelectActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tvCollections, "field 'tvCollections'", TextView.class);
    target.rlvInsurance = Utils.findRequiredViewAsType(source, R.id.rlvInsurance, "field 'rlvInsurance'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // One lookup serves both the btnSave field and the click handler, so the view is found once
    // and then cast to TextView.
    View view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to onClick, which starts the save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceSelectActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvDiscount = null;
    target.tvCollections = null;
    target.rlvInsurance = null;
    target.mDrawerLayout = null;
    target.btnSave = null;
    target.mTvTitle = null;

    // Removing the listener stops later taps from calling into an activity whose view fields are
    // now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
