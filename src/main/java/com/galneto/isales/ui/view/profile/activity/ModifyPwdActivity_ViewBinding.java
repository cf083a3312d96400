/*
 * Binds ModifyPwdActivity's views and click handler through ButterKnife's Utils helpers, and
 * unbind() reverses it. Construction looks up each required view under a root view and assigns it
 * to the activity's fields. It also attaches a debouncing listener to the submit button that
 * forwards to target.onClick. unbind() may run only once; it nulls the fields and detaches the
 * listener.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() clears it; a null value marks the bindings as
   * released.
   */
  private ModifyPwdActivity target;

  /**
   * Keeps the submit button so unbind() can remove its listener.
   */
  private View view7f0a018a;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // With only the activity given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // absent or of the wrong type, so a layout lacking one of these views cannot bind partly.
    target.etAlterOriginal = Utils.findRequiredViewAsType(source, R.id.etAlterOriginal, "field 'etAlterOriginal'", ClearEditText.class);
    target.etAlterNew = Utils.findRequiredViewAsType(source, R.id.etAlterNew, "field 'etAlterNew'", ClearEditText.class);
    target.etAlterConfirm = Utils.findRequiredViewAsType(source, R.id.etAlterConfirm, "field 'etAlterConfirm'", ClearEditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view7f0a018a = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // normally start submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind() throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAlterOriginal = null;
    target.etAlterNew = null;
    target.etAlterConfirm = null;
    target.mToolbar = null;
    target.mTvTitle = null;

    // Detaching the listener keeps the button from calling back into an activity whose fields are
    // already null.
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
  }
}
