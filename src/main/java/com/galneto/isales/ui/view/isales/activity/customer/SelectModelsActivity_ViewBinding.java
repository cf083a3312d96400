/*
 * Wires SelectModelsActivity's toolbar, list, divider and add layout to its fields and routes taps
 * on btnAddCar to the activity's onClick. The binding keeps the button so that unbind can detach
 * its listener after clearing the fields. unbind may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SelectModelsActivity_ViewBinding implements Unbinder {
    private SelectModelsActivity target;

    /**
     * Held only so that unbind can remove the click listener, which captures the target activity.
     */
    private View btnAddCarView;

    public SelectModelsActivity_ViewBinding(SelectModelsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectModelsActivity_ViewBinding(final SelectModelsActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.lvModels = Utils.findRequiredViewAsType(source, R.id.lvModels, "field 'lvModels'", ListView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.layoutAdd = Utils.findRequiredView(source, R.id.layoutAdd, "field 'layoutAdd'");
        // The button gets no field of its own; its lookup description names the method it serves,
        // and that name shows in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.btnAddCar, "method 'onClick'");
        btnAddCarView = view;
        // The debouncing listener drops a click that arrives before the previous one is released,
        // so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectModelsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.lvModels = null;
        target.line = null;
        target.layoutAdd = null;

        // Detaching the listener drops the last reference this binding holds to the activity.
        btnAddCarView.setOnClickListener(null);
        btnAddCarView = null;
    }
}
