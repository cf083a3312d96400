/*
 * Connects PushSetActivity's toolbar, push checkbox and title fields to views in its inflated
 * layout, and clears those fields again on unbind.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class PushSetActivity_ViewBinding implements Unbinder {
  private PushSetActivity target;

  public PushSetActivity_ViewBinding(PushSetActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PushSetActivity_ViewBinding(PushSetActivity target, View source) {
    this.target = target;

    // With ButterKnife's findRequiredViewAsType, a missing view or a view of the wrong type throws
    // at once rather than leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCbPushSwitch = Utils.findRequiredViewAsType(source, R.id.cbPushSwitch, "field 'mCbPushSwitch'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PushSetActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbPushSwitch = null;
    target.mTvTitle = null;
  }
}
