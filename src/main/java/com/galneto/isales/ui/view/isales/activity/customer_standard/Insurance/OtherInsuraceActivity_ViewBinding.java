/*
 * Connects OtherInsuraceActivity to its layout. The constructor looks up each view by id, assigns
 * it to the activity's field, and routes clicks on save, cancel, the company label and the
 * select-insurance entry to the activity's onClick. unbind reverses this by clearing those fields
 * and detaching the click listeners, and it may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class OtherInsuraceActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private OtherInsuraceActivity target;

  /**
   * The four view fields keep the clickable views so unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View view7f0a0176;

  private View view7f0a08d7;

  private View view7f0a09e9;

  private View view7f0a00c0;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public OtherInsuraceActivity_ViewBinding(OtherInsuraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherInsuraceActivity_ViewBinding(final OtherInsuraceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the string names the field in that error.
    target.rlvInsurance = Utils.findRequiredViewAsType(source, R.id.rlvInsurance, "field 'rlvInsurance'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Each clickable view is looked up once, cast into its field, kept in a view field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    view7f0a0176 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.tvInsuranceAmount, "field 'tvInsuranceAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInsuranceCampany, "field 'mTvInsuranceCampany' and method 'onClick'");
    target.mTvInsuranceCampany = Utils.castView(view, R.id.tvInsuranceCampany, "field 'mTvInsuranceCampany'", TextView.class);
    view7f0a08d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectInsurance, "field 'mTvSelectInsurance' and method 'onClick'");
    target.mTvSelectInsurance = Utils.castView(view, R.id.tvSelectInsurance, "field 'mTvSelectInsurance'", TextView.class);
    view7f0a09e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFlToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'mFlToolbar'", FrameLayout.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'mLlAmount'", LinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInsuraceActivity target = this.target;
    // A second unbind call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvInsurance = null;
    target.mDrawerLayout = null;
    target.btnSave = null;
    target.tvInsuranceAmount = null;
    target.mTvInsuranceCampany = null;
    target.mTvSelectInsurance = null;
    target.mTvTitle = null;
    target.mBtnCancel = null;
    target.mFlToolbar = null;
    target.mLlAmount = null;
    target.mTvAmount = null;

    // Removing the listeners keeps these views from calling back into the released activity.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a08d7.setOnClickListener(null);
    view7f0a08d7 = null;
    view7f0a09e9.setOnClickListener(null);
    view7f0a09e9 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
