/*
 * Fills FinanceMainActivity's bound view fields by looking up each id under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it only works after the content view is set. findRequiredViewAsType fails when an id is missing
 * or has the wrong type. unbind nulls every field and may be called once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FinanceMainActivity_ViewBinding implements Unbinder {
  private FinanceMainActivity target;

  public FinanceMainActivity_ViewBinding(FinanceMainActivity target) {
    // The decor view contains the whole layout, so every id in activity_finance_main can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceMainActivity_ViewBinding(FinanceMainActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rgMainTab = Utils.findRequiredViewAsType(source, R.id.rgMainTab, "field 'rgMainTab'", RadioGroup.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'mFlContainer'", FrameLayout.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'mRbHome'", RadioButton.class);
    target.mRbStatement = Utils.findRequiredViewAsType(source, R.id.rbStatement, "field 'mRbStatement'", RadioButton.class);
    target.mRbMainProfile = Utils.findRequiredViewAsType(source, R.id.rbMainProfile, "field 'mRbMainProfile'", RadioButton.class);
    target.mRbHomeHaima = Utils.findRequiredViewAsType(source, R.id.rbHome_haima, "field 'mRbHomeHaima'", RadioButton.class);
    target.mRbStatementHaima = Utils.findRequiredViewAsType(source, R.id.rbStatement_haima, "field 'mRbStatementHaima'", RadioButton.class);
    target.mRbMainProfileHaima = Utils.findRequiredViewAsType(source, R.id.rbMainProfile_haima, "field 'mRbMainProfileHaima'", RadioButton.class);
    target.mRgMainTabHaima = Utils.findRequiredViewAsType(source, R.id.rgMainTab_haima, "field 'mRgMainTabHaima'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FinanceMainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.rgMainTab = null;
    target.mFlContainer = null;
    target.mRbHome = null;
    target.mRbStatement = null;
    target.mRbMainProfile = null;
    target.mRbHomeHaima = null;
    target.mRbStatementHaima = null;
    target.mRbMainProfileHaima = null;
    target.mRgMainTabHaima = null;
  }
}
