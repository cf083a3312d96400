/*
 * Fills the late activity's annotated view fields from its layout and clears them again in unbind.
 * The one-argument constructor searches from the window's decor view, so it must run after the
 * content view is set. Each required lookup fails if an id is missing or the view has the wrong
 * type.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class LateActivity_ViewBinding implements Unbinder {
    private LateActivity target;

    public LateActivity_ViewBinding(LateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LateActivity_ViewBinding(LateActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LateActivity target = this.target;
        // A second unbind throws, because the target reference is the only record that the
        // activity is still bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's network callbacks see null views; their checks on
        // mRefreshLayout guard against that.
        target.mToolbar = null;
        target.tvDate = null;
        target.loadMoreListView = null;
        target.mRefreshLayout = null;
        target.mTvTitle = null;
    }
}
