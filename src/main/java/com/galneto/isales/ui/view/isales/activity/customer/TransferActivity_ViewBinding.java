/*
 * Connects TransferActivity's refresh layout and list view to their annotated fields and routes
 * list row taps to onItemClick and btnBack clicks to onClick. unbind reverses every step and may
 * be called only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class TransferActivity_ViewBinding implements Unbinder {
    private TransferActivity target;

    private View listViewClickView;

    private View btnBackView;

    public TransferActivity_ViewBinding(TransferActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
        // The list is both a field and the source of row taps, so it is found once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
        target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
        // Kept so unbind can remove the item listener after the target's field is cleared.
        listViewClickView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Position and id are passed through unchanged, so the activity receives the raw
                // list position.
                target.onItemClick(parent, itemView, position, id);
            }
        });
        // btnBack is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        btnBackView = view;
        // The debouncing listener ignores clicks that come in too quickly after one another, so a
        // fast double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TransferActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.listView = null;

        ((AdapterView<?>) listViewClickView).setOnItemClickListener(null);
        // Both item and click listeners are detached so the views no longer hold the activity.
        listViewClickView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
