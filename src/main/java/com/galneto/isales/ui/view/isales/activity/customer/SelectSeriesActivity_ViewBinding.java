/*
 * Binds SelectSeriesActivity's toolbar and series list to its fields from a view root. unbind
 * clears them so the activity stops holding views, and a second unbind throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SelectSeriesActivity_ViewBinding implements Unbinder {
    private SelectSeriesActivity target;

    /**
     * Uses the window's decor view as the root, so it must run after the content layout is set.
     */
    public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.lvSeries = Utils.findRequiredViewAsType(source, R.id.lvSeries, "field 'lvSeries'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectSeriesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.lvSeries = null;
    }
}
