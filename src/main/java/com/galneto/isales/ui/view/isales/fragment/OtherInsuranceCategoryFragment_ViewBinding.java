/*
 * Binds OtherInsuranceCategoryFragment's RecyclerView and cancel button by resource id, and fails
 * at bind time if either one is missing or has a different type. unbind() clears both fields once
 * and throws if it is called again.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class OtherInsuranceCategoryFragment_ViewBinding implements Unbinder {
  private OtherInsuranceCategoryFragment target;

  public OtherInsuranceCategoryFragment_ViewBinding(OtherInsuranceCategoryFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    OtherInsuranceCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's mRecyclerView and btnCancel are null, so code that runs later must
    // not use them.
    target.mRecyclerView = null;
    target.btnCancel = null;
  }
}
