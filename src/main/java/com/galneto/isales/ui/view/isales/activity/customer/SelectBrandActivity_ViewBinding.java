/*
 * Binds the views of SelectBrandActivity's layout into its fields and releases them again. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. unbind later clears those fields and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.sidebar.SideBar;

public class SelectBrandActivity_ViewBinding implements Unbinder {
    private SelectBrandActivity target;

    /**
     * Searches the whole window from its decor view, so the activity's layout must already be set
     * or the required lookups fail.
     */
    public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectBrandActivity_ViewBinding(SelectBrandActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, and the
        // quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.lvBrand = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'lvBrand'", ListView.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.friend_dialog, "field 'tvDialog'", TextView.class);
        target.mSidebar = Utils.findRequiredViewAsType(source, R.id.friend_sidebar, "field 'mSidebar'", SideBar.class);
    }

    @Override
    public void unbind() {
        SelectBrandActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.lvBrand = null;
        target.tvDialog = null;
        target.mSidebar = null;
    }
}
