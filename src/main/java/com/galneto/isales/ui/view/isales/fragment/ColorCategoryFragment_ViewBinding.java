/*
 * Wires the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ColorCategoryFragment_ViewBinding implements Unbinder {
    private ColorCategoryFragment target;

    public ColorCategoryFragment_ViewBinding(ColorCategoryFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view isn't a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ColorCategoryFragment target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
