/*
 * Wires MortgageItemDetailActivity's annotated fields to views found by id under a root view. It
 * also routes save-button clicks to the activity's OnClick method. unbind undoes all of this and
 * can run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class MortgageItemDetailActivity_ViewBinding implements Unbinder {
    private MortgageItemDetailActivity target;

    private View viewBtnSave;

    /**
     * Uses the window's decor view as the root, so the content view must already be set before
     * binding.
     */
    public MortgageItemDetailActivity_ViewBinding(MortgageItemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MortgageItemDetailActivity_ViewBinding(final MortgageItemDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        // Missing required views make findRequiredView throw, naming the field and method in the
        // message.
        View view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'OnClick'");
        target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
        // Kept so that unbind can detach the click listener later.
        viewBtnSave = view;
        // The debouncing listener forwards clicks to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MortgageItemDetailActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBtnSave = null;
        target.mToolbar = null;
        target.mList = null;

        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
