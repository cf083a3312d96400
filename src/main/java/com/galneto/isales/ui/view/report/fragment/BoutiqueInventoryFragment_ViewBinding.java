/*
 * Looks up the ListView with id lvContent in the root view, stores it in the fragment's lvContent
 * field, and clears that field on unbind.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class BoutiqueInventoryFragment_ViewBinding implements Unbinder {
  private BoutiqueInventoryFragment target;

  public BoutiqueInventoryFragment_ViewBinding(BoutiqueInventoryFragment target, View source) {
    this.target = target;

    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'lvContent'", ListView.class);
  }

  @Override
  public void unbind() {
    BoutiqueInventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContent = null;
  }
}
