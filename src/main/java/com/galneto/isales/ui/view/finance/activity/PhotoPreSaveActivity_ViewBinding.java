/*
 * Finds PhotoPreSaveActivity's toolbar and photo pager in a root view and stores them in its
 * fields, failing if either id is missing. unbind nulls them and rejects a second call. No click
 * listeners are bound here; the activity attaches the toolbar's handlers itself.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.photo_preview.ViewPagerFixed;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class PhotoPreSaveActivity_ViewBinding implements Unbinder {
  private PhotoPreSaveActivity target;

  public PhotoPreSaveActivity_ViewBinding(PhotoPreSaveActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPreSaveActivity_ViewBinding(PhotoPreSaveActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    PhotoPreSaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
  }
}
