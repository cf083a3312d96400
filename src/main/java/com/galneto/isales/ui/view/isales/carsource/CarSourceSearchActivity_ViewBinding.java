/*
 * Butter Knife binding: finds the activity's annotated views by id, assigns them to its fields,
 * and routes btnVoice clicks to onClick through a debouncing listener. unbind clears every field
 * and the click listener so the views are no longer referenced; it may run only once.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class CarSourceSearchActivity_ViewBinding implements Unbinder {
    private CarSourceSearchActivity target;
    /**
     * Kept so unbind can detach the click listener from the voice button.
     */
    private View view7f0a01ab;
    public CarSourceSearchActivity_ViewBinding(CarSourceSearchActivity activity) {
        // Uses the window's decor view as the search root, so it must run after the content view
        // is set.
        this(activity, activity.getWindow().getDecorView());
    }

    public CarSourceSearchActivity_ViewBinding(final CarSourceSearchActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type.
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'etSearchKey'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
        this.view7f0a01ab = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CarSourceSearchActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTotalCount = null;
            target.mLoadMoreListView = null;
            target.mToolbar = null;
            target.btnCancel = null;
            target.etSearchKey = null;
            this.view7f0a01ab.setOnClickListener(null);
            this.view7f0a01ab = null;
        }
    }
}
