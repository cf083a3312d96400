/*
 * Connects the activity's layout to its fields: the constructor finds each required view in the
 * source tree, casts it to the field's type and stores it on the activity, and gives the five
 * clickable views debounced listeners that forward to onClick. unbind reverses this once, clearing
 * the fields and detaching the listeners.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AuditAndOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private AuditAndOrderListActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View rlOrderClickView;
  private View rlAuditClickView;
  private View ivLeftClickView;
  private View rlAuditHaimaClickView;
  private View rlOrderHaimaClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AuditAndOrderListActivity_ViewBinding(AuditAndOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditAndOrderListActivity_ViewBinding(final AuditAndOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted
    // description only appears in that error message.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    // Clickable views are found and cast in two steps so the raw view can be kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.rlOrder, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = Utils.castView(view, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
    rlOrderClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap cannot run two tab switches back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAudit, "field 'rlAudit' and method 'onClick'");
    target.rlAudit = Utils.castView(view, R.id.rlAudit, "field 'rlAudit'", RelativeLayout.class);
    rlAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAuditTips = Utils.findRequiredViewAsType(source, R.id.tvAuditTips, "field 'tvAuditTips'", TextView.class);
    target.tvOrdertips = Utils.findRequiredViewAsType(source, R.id.tvOrdertips, "field 'tvOrdertips'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tvAudit, "field 'tvAudit'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    // Field mIvLeft is bound to id ivLeft; the description names the field, not the id.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'mLlChoose'", LinearLayout.class);
    target.mTvAuditHaima = Utils.findRequiredViewAsType(source, R.id.tvAudit_haima, "field 'mTvAuditHaima'", TextView.class);
    target.mTvAuditTipsHaima = Utils.findRequiredViewAsType(source, R.id.tvAuditTips_haima, "field 'mTvAuditTipsHaima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAudit_haima, "field 'mRlAuditHaima' and method 'onClick'");
    target.mRlAuditHaima = Utils.castView(view, R.id.rlAudit_haima, "field 'mRlAuditHaima'", RelativeLayout.class);
    rlAuditHaimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvOrderHaima = Utils.findRequiredViewAsType(source, R.id.tvOrder_haima, "field 'mTvOrderHaima'", TextView.class);
    target.mTvOrdertipsHaima = Utils.findRequiredViewAsType(source, R.id.tvOrdertips_haima, "field 'mTvOrdertipsHaima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlOrder_haima, "field 'mRlOrderHaima' and method 'onClick'");
    target.mRlOrderHaima = Utils.castView(view, R.id.rlOrder_haima, "field 'mRlOrderHaima'", RelativeLayout.class);
    rlOrderHaimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlChooseHaima = Utils.findRequiredViewAsType(source, R.id.llChoose_haima, "field 'mLlChooseHaima'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuditAndOrderListActivity target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.rlOrder = null;
    target.rlAudit = null;
    target.tvAuditTips = null;
    target.tvOrdertips = null;
    target.tvAudit = null;
    target.tvOrder = null;
    target.mIvLeft = null;
    target.mLlChoose = null;
    target.mTvAuditHaima = null;
    target.mTvAuditTipsHaima = null;
    target.mRlAuditHaima = null;
    target.mTvOrderHaima = null;
    target.mTvOrdertipsHaima = null;
    target.mRlOrderHaima = null;
    target.mLlChooseHaima = null;
    target.mToolbar = null;
    target.mFlContainer = null;

    // Listeners are removed because each anonymous listener holds the activity through target.
    rlOrderClickView.setOnClickListener(null);
    rlOrderClickView = null;
    rlAuditClickView.setOnClickListener(null);
    rlAuditClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    rlAuditHaimaClickView.setOnClickListener(null);
    rlAuditHaimaClickView = null;
    rlOrderHaimaClickView.setOnClickListener(null);
    rlOrderHaimaClickView = null;
  }
}
