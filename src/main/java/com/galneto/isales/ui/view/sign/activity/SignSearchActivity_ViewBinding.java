/*
 * Wires SignSearchActivity's search box, result list and empty-state image to its fields, and
 * routes clicks on the cancel view to the activity's onClick. The cancel view has no field in the
 * activity, so this class keeps its own reference in tvCancelView for unbind to detach the
 * listener. unbind clears everything once and throws on a repeat call.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;

public class SignSearchActivity_ViewBinding implements Unbinder {
    private SignSearchActivity target;

    private View tvCancelView;

    @UiThread
    public SignSearchActivity_ViewBinding(SignSearchActivity target) {
        // The decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignSearchActivity_ViewBinding(final SignSearchActivity target, View source) {
        this.target = target;

        View view;
        target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
        target.tvNoDataTip = Utils.findRequiredViewAsType(source, R.id.tvNoDataTip, "field 'tvNoDataTip'", ImageView.class);
        // The description names only the method, because no activity field holds this view.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        tvCancelView = view;
        // Repeated quick clicks are suppressed before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignSearchActivity target = this.target;
        // Nulling target before the fields makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputSearchKey = null;
        target.loadMoreListView = null;
        target.tvNoDataTip = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
