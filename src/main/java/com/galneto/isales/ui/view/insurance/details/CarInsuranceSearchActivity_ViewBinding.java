/*
 * Connects CarInsuranceSearchActivity to its layout. The constructor looks up each view, stores it
 * in the activity's fields, and routes taps on the cancel and voice buttons to the activity's
 * single onClick. unbind reverses all of that. The binding keeps its own reference to each
 * clickable view so unbind can detach their listeners, and unbind may be called at most once.
 */
package com.galneto.isales.ui.view.insurance.details;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class CarInsuranceSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CarInsuranceSearchActivity target;

    private View view7f0a00c0;
    private View view7f0a01ab;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public CarInsuranceSearchActivity_ViewBinding(CarInsuranceSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarInsuranceSearchActivity_ViewBinding(final CarInsuranceSearchActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
        // Kept so unbind can remove the listener. The anonymous listener captures target, so
        // leaving it on the view would keep the activity reachable through the view.
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'inputSearchKey'", ClearEditText.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", RecyclerView.class);
        // btnVoice gets only a click handler and no activity field, so view7f0a01ab is the only
        // reference unbind has for detaching it.
        view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
        view7f0a01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarInsuranceSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBtnCancel = null;
        target.inputSearchKey = null;
        target.tvTotalCount = null;
        target.mLoadMoreListView = null;

        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
        view7f0a01ab.setOnClickListener(null);
        view7f0a01ab = null;
    }
}
