/*
 * Binds the recycler view and cancel button of InsuranceCategoryFragment from the source
 * hierarchy, throwing if either is absent or of the wrong type. unbind clears both fields and may
 * run only once.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class InsuranceCategoryFragment_ViewBinding implements Unbinder {
  private InsuranceCategoryFragment target;

  public InsuranceCategoryFragment_ViewBinding(InsuranceCategoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    InsuranceCategoryFragment target = this.target;
    // Clearing target first makes any later call fail here instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnCancel = null;
  }
}
