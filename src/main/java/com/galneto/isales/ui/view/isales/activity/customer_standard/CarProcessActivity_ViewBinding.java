/*
 * Binds the views of CarProcessActivity's layout to the activity's fields and clears them again on
 * unbind. The constructor looks up each required id under a root view, casts it to the field's
 * type and assigns it. The views form seven numbered step groups in two sets, a "Finished" set and
 * an "Undo" set, plus a few single views. The constructor must run once the layout is inflated.
 * After unbind() the activity's bound fields are null, and the binding cannot be used again.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Implements the ButterKnife Unbinder contract, so it has no click handlers to detach and holds
 * only the target reference as state.
 */
public class CarProcessActivity_ViewBinding implements Unbinder {
  /**
   * Set to the activity while bound and cleared by unbind(), and unbind() treats null as "already
   * cleared".
   */
  private CarProcessActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable; the content view must already be set or the first required lookup fails.
   */
  public CarProcessActivity_ViewBinding(CarProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent or the view is not of the
   * expected type. The quoted field text is used only to build that error message. If one lookup
   * throws partway, fields assigned before it stay set on the activity.
   */
  public CarProcessActivity_ViewBinding(CarProcessActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each of the seven Finished steps binds four views in the same order, TextView, LinearLayout,
    // ImageView and RelativeLayout, with ids of the form tv/ll/iv/rlProc<N>Finished. A new step
    // needs all four ids in the layout, four lines here and four resets in unbind().
    target.mTvProcOneFinished = Utils.findRequiredViewAsType(source, R.id.tvProcOneFinished, "field 'mTvProcOneFinished'", TextView.class);
    target.mLlProcOneFinished = Utils.findRequiredViewAsType(source, R.id.llProcOneFinished, "field 'mLlProcOneFinished'", LinearLayout.class);
    target.mIvProcOneFinished = Utils.findRequiredViewAsType(source, R.id.ivProcOneFinished, "field 'mIvProcOneFinished'", ImageView.class);
    target.mRlProcOneFinished = Utils.findRequiredViewAsType(source, R.id.rlProcOneFinished, "field 'mRlProcOneFinished'", RelativeLayout.class);
    target.mTvProcTwoFinished = Utils.findRequiredViewAsType(source, R.id.tvProcTwoFinished, "field 'mTvProcTwoFinished'", TextView.class);
    target.mLlProcTwoFinished = Utils.findRequiredViewAsType(source, R.id.llProcTwoFinished, "field 'mLlProcTwoFinished'", LinearLayout.class);
    target.mIvProcTwoFinished = Utils.findRequiredViewAsType(source, R.id.ivProcTwoFinished, "field 'mIvProcTwoFinished'", ImageView.class);
    target.mRlProcTwoFinished = Utils.findRequiredViewAsType(source, R.id.rlProcTwoFinished, "field 'mRlProcTwoFinished'", RelativeLayout.class);
    target.mTvProcThreeFinished = Utils.findRequiredViewAsType(source, R.id.tvProcThreeFinished, "field 'mTvProcThreeFinished'", TextView.class);
    target.mLlProcThreeFinished = Utils.findRequiredViewAsType(source, R.id.llProcThreeFinished, "field 'mLlProcThreeFinished'", LinearLayout.class);
    target.mIvProcThreeFinished = Utils.findRequiredViewAsType(source, R.id.ivProcThreeFinished, "field 'mIvProcThreeFinished'", ImageView.class);
    target.mRlProcThreeFinished = Utils.findRequiredViewAsType(source, R.id.rlProcThreeFinished, "field 'mRlProcThreeFinished'", RelativeLayout.class);
    target.mTvProcFourFinished = Utils.findRequiredViewAsType(source, R.id.tvProcFourFinished, "field 'mTvProcFourFinished'", TextView.class);
    target.mLlProcFourFinished = Utils.findRequiredViewAsType(source, R.id.llProcFourFinished, "field 'mLlProcFourFinished'", LinearLayout.class);
    target.mIvProcFourFinished = Utils.findRequiredViewAsType(source, R.id.ivProcFourFinished, "field 'mIvProcFourFinished'", ImageView.class);
    target.mRlProcFourFinished = Utils.findRequiredViewAsType(source, R.id.rlProcFourFinished, "field 'mRlProcFourFinished'", RelativeLayout.class);
    target.mTvProcFiveFinished = Utils.findRequiredViewAsType(source, R.id.tvProcFiveFinished, "field 'mTvProcFiveFinished'", TextView.class);
    target.mLlProcFiveFinished = Utils.findRequiredViewAsType(source, R.id.llProcFiveFinished, "field 'mLlProcFiveFinished'", LinearLayout.class);
    target.mIvProcFiveFinished = Utils.findRequiredViewAsType(source, R.id.ivProcFiveFinished, "field 'mIvProcFiveFinished'", ImageView.class);
    target.mRlProcFiveFinished = Utils.findRequiredViewAsType(source, R.id.rlProcFiveFinished, "field 'mRlProcFiveFinished'", RelativeLayout.class);
    target.mTvProcSixFinished = Utils.findRequiredViewAsType(source, R.id.tvProcSixFinished, "field 'mTvProcSixFinished'", TextView.class);
    target.mLlProcSixFinished = Utils.findRequiredViewAsType(source, R.id.llProcSixFinished, "field 'mLlProcSixFinished'", LinearLayout.class);
    target.mIvProcSixFinished = Utils.findRequiredViewAsType(source, R.id.ivProcSixFinished, "field 'mIvProcSixFinished'", ImageView.class);
    target.mRlProcSixFinished = Utils.findRequiredViewAsType(source, R.id.rlProcSixFinished, "field 'mRlProcSixFinished'", RelativeLayout.class);
    target.mTvProcSevenFinished = Utils.findRequiredViewAsType(source, R.id.tvProcSevenFinished, "field 'mTvProcSevenFinished'", TextView.class);
    target.mLlProcSevenFinished = Utils.findRequiredViewAsType(source, R.id.llProcSevenFinished, "field 'mLlProcSevenFinished'", LinearLayout.class);
    target.mIvProcSevenFinished = Utils.findRequiredViewAsType(source, R.id.ivProcSevenFinished, "field 'mIvProcSevenFinished'", ImageView.class);
    target.mRlProcSevenFinished = Utils.findRequiredViewAsType(source, R.id.rlProcSevenFinished, "field 'mRlProcSevenFinished'", RelativeLayout.class);
    // A single view separate from the seven Finished step groups.
    target.mLlFinish = Utils.findRequiredViewAsType(source, R.id.llFinish, "field 'mLlFinish'", LinearLayout.class);
    // Undo steps bind only a TextView and a LinearLayout each, so they have no image or
    // RelativeLayout counterparts to clear in unbind().
    target.mTvProcOneUndo = Utils.findRequiredViewAsType(source, R.id.tvProcOneUndo, "field 'mTvProcOneUndo'", TextView.class);
    target.mLlProcOneUndo = Utils.findRequiredViewAsType(source, R.id.llProcOneUndo, "field 'mLlProcOneUndo'", LinearLayout.class);
    target.mTvProcTwoUndo = Utils.findRequiredViewAsType(source, R.id.tvProcTwoUndo, "field 'mTvProcTwoUndo'", TextView.class);
    target.mLlProcTwoUndo = Utils.findRequiredViewAsType(source, R.id.llProcTwoUndo, "field 'mLlProcTwoUndo'", LinearLayout.class);
    target.mTvProcThreeUndo = Utils.findRequiredViewAsType(source, R.id.tvProcThreeUndo, "field 'mTvProcThreeUndo'", TextView.class);
    target.mLlProcThreeUndo = Utils.findRequiredViewAsType(source, R.id.llProcThreeUndo, "field 'mLlProcThreeUndo'", LinearLayout.class);
    target.mTvProcFourUndo = Utils.findRequiredViewAsType(source, R.id.tvProcFourUndo, "field 'mTvProcFourUndo'", TextView.class);
    target.mLlProcFourUndo = Utils.findRequiredViewAsType(source, R.id.llProcFourUndo, "field 'mLlProcFourUndo'", LinearLayout.class);
    target.mTvProcFiveUndo = Utils.findRequiredViewAsType(source, R.id.tvProcFiveUndo, "field 'mTvProcFiveUndo'", TextView.class);
    target.mLlProcFiveUndo = Utils.findRequiredViewAsType(source, R.id.llProcFiveUndo, "field 'mLlProcFiveUndo'", LinearLayout.class);
    target.mTvProcSixUndo = Utils.findRequiredViewAsType(source, R.id.tvProcSixUndo, "field 'mTvProcSixUndo'", TextView.class);
    target.mLlProcSixUndo = Utils.findRequiredViewAsType(source, R.id.llProcSixUndo, "field 'mLlProcSixUndo'", LinearLayout.class);
    target.mTvProcSevenUndo = Utils.findRequiredViewAsType(source, R.id.tvProcSevenUndo, "field 'mTvProcSevenUndo'", TextView.class);
    target.mLlProcSevenUndo = Utils.findRequiredViewAsType(source, R.id.llProcSevenUndo, "field 'mLlProcSevenUndo'", LinearLayout.class);
    // These two undo views are bound once, not per step. The field is spelled mllUndo with a
    // lowercase "ll", and the quoted text must match it so error messages name the right field.
    target.mIvUndo = Utils.findRequiredViewAsType(source, R.id.ivUndo, "field 'mIvUndo'", ImageView.class);
    target.mllUndo = Utils.findRequiredViewAsType(source, R.id.llUndo, "field 'mllUndo'", LinearLayout.class);
    // Looked up without a type check, so any view class under R.id.cover is accepted; the id name
    // differs from the field name, so search for "cover" in the layout, not "ProcessCover".
    target.mProcessCover = Utils.findRequiredView(source, R.id.cover, "field 'mProcessCover'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the member can be nulled first while the fields are still reset
    // through the local.
    CarProcessActivity target = this.target;
    // A second call to unbind() fails fast here, not silently reclearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer refers to the activity once
    // unbind() returns.
    this.target = null;

    // Every field assigned in the constructor is reset to null here in the same order; the two
    // lists must stay in step, or a view left off this list stays reachable from the activity
    // after unbind.
    target.mToolbar = null;
    target.mTvProcOneFinished = null;
    target.mLlProcOneFinished = null;
    target.mIvProcOneFinished = null;
    target.mRlProcOneFinished = null;
    target.mTvProcTwoFinished = null;
    target.mLlProcTwoFinished = null;
    target.mIvProcTwoFinished = null;
    target.mRlProcTwoFinished = null;
    target.mTvProcThreeFinished = null;
    target.mLlProcThreeFinished = null;
    target.mIvProcThreeFinished = null;
    target.mRlProcThreeFinished = null;
    target.mTvProcFourFinished = null;
    target.mLlProcFourFinished = null;
    target.mIvProcFourFinished = null;
    target.mRlProcFourFinished = null;
    target.mTvProcFiveFinished = null;
    target.mLlProcFiveFinished = null;
    target.mIvProcFiveFinished = null;
    target.mRlProcFiveFinished = null;
    target.mTvProcSixFinished = null;
    target.mLlProcSixFinished = null;
    target.mIvProcSixFinished = null;
    target.mRlProcSixFinished = null;
    target.mTvProcSevenFinished = null;
    target.mLlProcSevenFinished = null;
    target.mIvProcSevenFinished = null;
    target.mRlProcSevenFinished = null;
    target.mLlFinish = null;
    target.mTvProcOneUndo = null;
    target.mLlProcOneUndo = null;
    target.mTvProcTwoUndo = null;
    target.mLlProcTwoUndo = null;
    target.mTvProcThreeUndo = null;
    target.mLlProcThreeUndo = null;
    target.mTvProcFourUndo = null;
    target.mLlProcFourUndo = null;
    target.mTvProcFiveUndo = null;
    target.mLlProcFiveUndo = null;
    target.mTvProcSixUndo = null;
    target.mLlProcSixUndo = null;
    target.mTvProcSevenUndo = null;
    target.mLlProcSevenUndo = null;
    target.mIvUndo = null;
    target.mllUndo = null;
    // Reset like the typed fields even though it was bound without a type check.
    target.mProcessCover = null;
    target.mTvTitle = null;
  }
}
