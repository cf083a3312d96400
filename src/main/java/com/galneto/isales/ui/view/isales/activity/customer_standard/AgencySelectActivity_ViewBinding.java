/*
 * Binds the views of the AgencySelectActivity layout into the activity's fields and routes
 * save-button clicks to the activity's onClick, then undoes both on unbind. The constructor looks
 * each view up by id under one root view and fails at once if a view is missing or has the wrong
 * type. unbind may run only once, and afterwards the activity's view fields are null. The save
 * view is also kept here so its listener can be detached later.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AgencySelectActivity_ViewBinding implements Unbinder {
    private AgencySelectActivity target;
    private View btnSaveView;

    /**
     * Uses the window's decor view as the root, so any view anywhere in the activity's window can
     * be found.
     */
    public AgencySelectActivity_ViewBinding(AgencySelectActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AgencySelectActivity_ViewBinding(final AgencySelectActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Throws if btnSave is absent; the description names both the field and the method, so the
        // error says what needed the view.
        View saveView = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(saveView, R.id.btnSave, "field 'btnSave'", TextView.class);
        this.btnSaveView = saveView;
        // The debouncing listener ignores taps that come in quick succession, so one rapid double
        // tap does not call onClick twice.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tvCollections, "field 'tvCollections'", TextView.class);
        target.rlvAgency = Utils.findRequiredViewAsType(source, R.id.rlvAgency, "field 'rlvAgency'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'mLlHeader'", LinearLayout.class);
        // mView and mvHeadSplit stay plain View, so no type check is made on them.
        target.mView = Utils.findRequiredView(source, R.id.index, "field 'mView'");
        target.mvHeadSplit = Utils.findRequiredView(source, R.id.vHeadSplit, "field 'mvHeadSplit'");
        target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'mTvDiscountTitle'", TextView.class);
        target.mTvCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tvCollectionTitle, "field 'mTvCollectionTitle'", TextView.class);
        target.mTvYMBDiscount = Utils.findRequiredViewAsType(source, R.id.tvYMBDiscount, "field 'mTvYMBDiscount'", TextView.class);
        target.mTvYMBCollections = Utils.findRequiredViewAsType(source, R.id.tvYMBCollections, "field 'mTvYMBCollections'", TextView.class);
    }

    @Override
    public void unbind() {
        AgencySelectActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind fail the check above.
            this.target = null;
            target.mToolbar = null;
            target.btnSave = null;
            target.tvDiscount = null;
            target.tvCollections = null;
            target.rlvAgency = null;
            target.mTvTitle = null;
            target.mLlHeader = null;
            target.mView = null;
            target.mvHeadSplit = null;
            target.mTvDiscountTitle = null;
            target.mTvCollectionTitle = null;
            target.mTvYMBDiscount = null;
            target.mTvYMBCollections = null;
            // The anonymous listener holds the activity, so removing it stops the view from
            // keeping the activity reachable.
            this.btnSaveView.setOnClickListener(null);
            this.btnSaveView = null;
        }
    }
}
