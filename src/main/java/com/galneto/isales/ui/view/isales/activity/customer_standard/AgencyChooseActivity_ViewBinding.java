/*
 * Connects AgencyChooseActivity's annotated fields to the views in its layout and sends clicks on
 * the cancel, save and use buttons to its onClick. The constructor finds each id under the given
 * root view and casts it to the field's type. unbind later nulls those fields and removes the
 * three click listeners, and it can run only once.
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

public class AgencyChooseActivity_ViewBinding implements Unbinder {
    private AgencyChooseActivity target;

    private View view7f0a00c0;
    private View view7f0a0176;
    private View view7f0a019e;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public AgencyChooseActivity_ViewBinding(AgencyChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The three clickable views are also kept in fields of this class, because unbind needs them
     * to detach the listeners after the target's fields have been nulled.
     */
    public AgencyChooseActivity_ViewBinding(final AgencyChooseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
        view7f0a00c0 = view;
        // Forwards the clicked view itself, so that onClick's switch on the view id picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle =Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
        view7f0a0176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvAmont = Utils.findRequiredViewAsType(source, R.id.tvAmont, "field 'mTvAmont'", TextView.class);
        target.mTvPurchaseTax = Utils.findRequiredViewAsType(source, R.id.tvPurchaseTax, "field 'mTvPurchaseTax'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnUse, "field 'mBtnUse' and method 'onClick'");
        target.mBtnUse = Utils.castView(view, R.id.btnUse, "field 'mBtnUse'", TextView.class);
        view7f0a019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No cast is needed here, since the field is a plain View.
        target.mVHeadIndex = Utils.findRequiredView(source, R.id.vHeadIndex, "field 'mVHeadIndex'");
        target.mLlHead =  Utils.findRequiredViewAsType(source, R.id.llHead, "field 'mLlHead'", LinearLayout.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        AgencyChooseActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCancel = null;
        target.mTvTitle = null;
        target.mBtnSave = null;
        target.mToolbar = null;
        target.mTvAmont = null;
        target.mTvPurchaseTax = null;
        target.mBtnUse = null;
        target.mVHeadIndex = null;
        target.mLlHead = null;
        target.rlList = null;

        // Uses the kept references, because the target's fields were already set to null above.
        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
        view7f0a0176.setOnClickListener(null);
        view7f0a0176 = null;
        view7f0a019e.setOnClickListener(null);
        view7f0a019e = null;
    }
}
