/*
 * Binds the follow-up form's views onto the activity's fields and routes ten clickable views to
 * the activity's single onClick(View), which must tell them apart by view id. The constructor does
 * every lookup up front, so a layout that lacks a listed id, or holds a view of another type,
 * fails when the binding is built rather than on first use. The view references kept in the
 * private fields exist only so unbind() can detach those same listeners. unbind() may run at most
 * once, and after it the activity's bound fields are null.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AddFollowUpActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can reach the activity; unbind() sets it to null, which also marks the
   * binding as used up.
   */
  private AddFollowUpActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, only so unbind() can
   * remove that listener; views that are only stored into activity fields need no such reference.
   */
  private View view7f0a0176;

  private View view7f0a0158;

  private View view7f0a0103;

  private View view7f0a013d;

  private View view7f0a00e3;

  private View view7f0a00e1;

  private View view7f0a0102;

  private View view7f0a0104;

  private View view7f0a00e2;

  private View view7f0a08b2;

  @UiThread
  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover everything the
    // activity has shown. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowUpActivity_ViewBinding(final AddFollowUpActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field
    // where there is one, and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so every id listed here must exist in the
    // layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tvFollowUpMode = Utils.findRequiredViewAsType(source, R.id.tvFollowUpMode, "field 'tvFollowUpMode'", TextView.class);
    target.tvPromoteLevel = Utils.findRequiredViewAsType(source, R.id.tvPromoteLevel, "field 'tvPromoteLevel'", TextView.class);
    target.llLevelAll = Utils.findRequiredViewAsType(source, R.id.llLevelAll, "field 'llLevelAll'", LinearLayout.class);
    target.llLevelF = Utils.findRequiredViewAsType(source, R.id.llLevelF, "field 'llLevelF'", LinearLayout.class);
    target.tvNextFollowUpDate = Utils.findRequiredViewAsType(source, R.id.tvNextFollowUpDate, "field 'tvNextFollowUpDate'", TextView.class);
    target.etFollowUpContent = Utils.findRequiredViewAsType(source, R.id.etFollowUpContent, "field 'etFollowUpContent'", EditText.class);
    target.etFollowUpPlan = Utils.findRequiredViewAsType(source, R.id.etFollowUpPlan, "field 'etFollowUpPlan'", EditText.class);
    target.tvDefeatType = Utils.findRequiredViewAsType(source, R.id.tvDefeatType, "field 'tvDefeatType'", TextView.class);
    target.tvDefeatModels = Utils.findRequiredViewAsType(source, R.id.tvDefeatModels, "field 'tvDefeatModels'", TextView.class);
    target.etDefeatReason = Utils.findRequiredViewAsType(source, R.id.etDefeatReason, "field 'etDefeatReason'", EditText.class);
    target.llDefeatModels = Utils.findRequiredViewAsType(source, R.id.llDefeatModels, "field 'llDefeatModels'", LinearLayout.class);
    // Looking the view up as a plain View and casting it afterwards lets one instance serve both
    // the mbBtnSave field and the click wiring. The description names both, so a failure message
    // says which binding broke.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    view7f0a0176 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFontNumberT, "field 'tvFontNumberT' and method 'onClick'");
    target.tvFontNumberT = Utils.castView(view, R.id.tvFontNumberT, "field 'tvFontNumberT'", TextView.class);
    view7f0a08b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    target.tvDefeatNumber = Utils.findRequiredViewAsType(source, R.id.tvDefeatNumber, "field 'tvDefeatNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.gvDefeatReason = Utils.findRequiredViewAsType(source, R.id.gvDefeatReason, "field 'gvDefeatReason'", GridView.class);
    target.tvTypeReason = Utils.findRequiredViewAsType(source, R.id.tvTypeReason, "field 'tvTypeReason'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.tvNotImage = Utils.findRequiredViewAsType(source, R.id.tvNotImage, "field 'tvNotImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPromoteLevel, "field 'btnPromoteLevel' and method 'onClick'");
    target.btnPromoteLevel = Utils.castView(view, R.id.btnPromoteLevel, "field 'btnPromoteLevel'", LinearLayout.class);
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get a listener but no activity field, so the activity learns of them only
    // through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.btnFollowUpMode, "method 'onClick'");
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextFollowUpDate, "method 'onClick'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDefeatType, "method 'onClick'");
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDefeatModels, "method 'onClick'");
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowUpContent, "method 'onClick'");
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowUpPlan, "method 'onClick'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDefeatReason, "method 'onClick'");
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowUpActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target; each
    // binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the activity.
    this.target = null;

    // After unbind, activity code that touches these views gets a NullPointerException rather than
    // a stale view.
    target.mToolbar = null;
    target.btnBack = null;
    target.tvFollowUpMode = null;
    target.tvPromoteLevel = null;
    target.llLevelAll = null;
    target.llLevelF = null;
    target.tvNextFollowUpDate = null;
    target.etFollowUpContent = null;
    target.etFollowUpPlan = null;
    target.tvDefeatType = null;
    target.tvDefeatModels = null;
    target.etDefeatReason = null;
    target.llDefeatModels = null;
    target.mbBtnSave = null;
    target.tvFontNumberT = null;
    target.tvFontNumber = null;
    target.tvDefeatNumber = null;
    target.mTvTitle = null;
    target.gvDefeatReason = null;
    target.tvTypeReason = null;
    target.mGridView = null;
    target.tvNotImage = null;
    target.btnPromoteLevel = null;

    // Each anonymous listener captured the activity as target, so removing the listeners is what
    // stops these views from keeping the activity reachable; the view references are dropped after
    // that.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a08b2.setOnClickListener(null);
    view7f0a08b2 = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
  }
}
