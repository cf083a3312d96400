/*
 * Binds ProfileEditActivity's title, toolbar, save button and input field through ButterKnife's
 * Utils helpers. The save button also gets a debouncing listener that forwards to target.onClick.
 * unbind() releases everything once and throws if called again.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  /**
   * Keeps the save button so unbind() can detach its listener after the field references are
   * cleared.
   */
  private View view7f0a0176;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Uses the window's decor view as the root for all lookups when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the mBtnSave field and the click handler. castView then checks that
    // the view is a Button and fails naming the field if it is not.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", Button.class);
    view7f0a0176 = view;
    // ButterKnife's debouncing listener ignores quick repeat taps, so one save press normally
    // sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtProfileInfo = Utils.findRequiredViewAsType(source, R.id.etProfileInfo, "field 'mEtProfileInfo'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // Cleared bindings make a repeated unbind() throw an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mBtnSave = null;
    target.mEtProfileInfo = null;

    // Removing the listener stops later clicks from reaching the activity after its fields have
    // been nulled.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
