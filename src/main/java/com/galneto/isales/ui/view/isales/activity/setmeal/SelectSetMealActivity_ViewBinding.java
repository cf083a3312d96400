/*
 * Connects SelectSetMealActivity's annotated fields and its click handler to the views of the
 * activity's layout, and later releases them. The constructors look up each required view by id,
 * cast it to the field's type, and wire btnSelected to onClick through a debouncing listener.
 * unbind then clears everything and may be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SelectSetMealActivity_ViewBinding implements Unbinder {
    private SelectSetMealActivity target;

    private View btnSelectedView;

    public SelectSetMealActivity_ViewBinding(SelectSetMealActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectSetMealActivity_ViewBinding(final SelectSetMealActivity target, View source) {
        this.target = target;

        // If an id is missing or the view has the wrong type, each lookup throws an exception
        // naming the field instead of leaving it null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.mBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSelected, "method 'onClick'");
        // Kept so that unbind can detach its listener.
        btnSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSetMealActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBGARefreshLayout = null;
        target.mRecyclerView = null;
        target.tvNumber = null;

        btnSelectedView.setOnClickListener(null);
        btnSelectedView = null;
    }
}
