/*
 * Binds the early-leave activity's annotated fields to views in its layout and nulls them in
 * unbind. With one argument, the lookup root is the window's decor view, so the layout must
 * already be set. A missing id or a wrong view type makes the lookup fail instead of leaving a
 * field null.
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

public class LeaveEarlyActivity_ViewBinding implements Unbinder {
    private LeaveEarlyActivity target;

    public LeaveEarlyActivity_ViewBinding(LeaveEarlyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveEarlyActivity_ViewBinding(LeaveEarlyActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveEarlyActivity target = this.target;
        // unbind can succeed only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, late network callbacks reach the activity's null checks on
        // mRefreshLayout instead of live views.
        target.mToolbar = null;
        target.tvDate = null;
        target.loadMoreListView = null;
        target.mRefreshLayout = null;
        target.mTvTitle = null;
    }
}
