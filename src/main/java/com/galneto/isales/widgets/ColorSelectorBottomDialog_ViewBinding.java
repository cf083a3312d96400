/*
 * Fills the dialog's three bound view fields from a root view and clears them again on unbind. The
 * one-argument constructor searches the decor view of the dialog's window, while the two-argument
 * one takes any root. A missing or wrongly typed view makes findRequiredViewAsType fail during
 * construction, before any field is used.
 */
package com.galneto.isales.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ColorSelectorBottomDialog_ViewBinding implements Unbinder {
  private ColorSelectorBottomDialog target;

  public ColorSelectorBottomDialog_ViewBinding(ColorSelectorBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColorSelectorBottomDialog_ViewBinding(ColorSelectorBottomDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorSelectorBottomDialog target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mRecyclerView = null;
  }
}
