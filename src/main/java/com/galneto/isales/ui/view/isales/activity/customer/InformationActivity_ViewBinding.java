/*
 * Wires InformationActivity's toolbar, select-all checkbox, list and title fields to views found
 * under the given root, and sends clicks on the llSelectAll view through a debouncing listener to
 * the activity's onClick. unbind nulls those fields, detaches the listener, and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    /**
     * Kept so unbind can remove the click listener it installed, because the activity holds no
     * field for this view.
     */
    private View llSelectAllView;

    public InformationActivity_ViewBinding(InformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The select-all checkbox is looked up by the id cbDetermine from the activity root, not
        // from any list row.
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbDetermine, "field 'cbSelectAll'", CheckBox.class);
        target.lvInformation = Utils.findRequiredViewAsType(source, R.id.lvInformation, "field 'lvInformation'", ListView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.llSelectAll, "method 'onClick'");
        llSelectAllView = view;

        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        // A repeated unbind fails here instead of clearing the fields and the listener a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.cbSelectAll = null;
        target.lvInformation = null;
        target.mTvTitle = null;

        llSelectAllView.setOnClickListener(null);
        llSelectAllView = null;

    }
}
