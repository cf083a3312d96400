/*
 * Binds the invitation form's views onto AddInvitActivity's fields and sends clicks on Save, the
 * time button and the remark button to its onClick(View), which tells them apart by view id. All
 * lookups happen once in the constructor and throw if an id is missing or the view has the wrong
 * type. unbind() undoes this wiring and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AddInvitActivity_ViewBinding implements Unbinder {
  private AddInvitActivity target;

  /**
   * Kept only so unbind() can remove the click listeners set on these three views.
   */
  private View view7f0a012f;

  private View view7f0a0176;

  private View view7f0a0168;

  @UiThread
  public AddInvitActivity_ViewBinding(AddInvitActivity target) {
    // The decor view covers the whole window, so the content view must be set before the binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvitActivity_ViewBinding(final AddInvitActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.rgInvitTupe = Utils.findRequiredViewAsType(source, R.id.rgInvitTupe, "field 'rgInvitTupe'", RadioGroup.class);
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tvMakeTime, "field 'tvMakeTime'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
    target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
    view7f0a0176 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap on Save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMakeTime, "method 'onClick'");
    view7f0a012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarks, "method 'onClick'");
    view7f0a0168 = view;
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
    AddInvitActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnBack = null;
    target.rgInvitTupe = null;
    target.tvMakeTime = null;
    target.etRemarks = null;
    target.mTvTitle = null;
    target.mbBtnSave = null;
    target.tvFontNumber = null;

    // The listeners hold the activity through the captured target, so removing them releases the
    // activity from these views.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
  }
}
