/*
 * Binds the toolbar, grid and title of ColorSelectorActivity's layout into its fields, looking
 * each up by id under the decor view or a given root. unbind clears them again; no click handlers
 * are attached.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ColorSelectorActivity_ViewBinding implements Unbinder {
  private ColorSelectorActivity target;

  public ColorSelectorActivity_ViewBinding(ColorSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColorSelectorActivity_ViewBinding(ColorSelectorActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorSelectorActivity target = this.target;
    // A second unbind fails here with a clear message instead of failing at the first field
    // access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mGridView = null;
    target.mTvTitle = null;
  }
}
