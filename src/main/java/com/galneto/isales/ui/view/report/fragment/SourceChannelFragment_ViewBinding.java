/*
 * Connects SourceChannelFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the fragment's matching field, and gives the three buttons listeners
 * that forward clicks to the fragment's onClick. unbind reverses all of that, nulling the fields
 * and the listeners. It can run only once per binding.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class SourceChannelFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fragment's fields; set to null on unbind to mark this
     * binding as spent.
     */
    private SourceChannelFragment target;

    /**
     * The button views are kept so that unbind can detach their listeners later.
     */
    private View btnTypeView;
    private View btnDateTypeView;
    private View btnFilterView;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here during binding
     * instead of later with a null field.
     */
    public SourceChannelFragment_ViewBinding(final SourceChannelFragment target, View source) {
        this.target = target;

        View view;
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
        target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
        target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tvDateTypeName, "field 'tvDateTypeName'", TextView.class);
        target.ivDateTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivDateTypeArrow, "field 'ivDateTypeArrow'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
        target.suspensionView = Utils.findRequiredView(source, R.id.suspensionView, "field 'suspensionView'");
        target.lvDataList = Utils.findRequiredViewAsType(source, R.id.lvDataList, "field 'lvDataList'", ListView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'tvTotalNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnType, "method 'onClick'");
        btnTypeView = view;
        // The debouncing wrapper drops rapid repeat taps, so a double tap does not open a popup or
        // picker twice; btnType, btnDateType and btnFilter all reach the same onClick, which
        // switches on the view id.
        btnTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDateType, "method 'onClick'");
        btnDateTypeView = view;
        btnDateTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onClick'");
        btnFilterView = view;
        btnFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SourceChannelFragment target = this.target;
        // A second unbind on the same binding throws, since target is set to null the first time
        // through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeName = null;
        target.ivTypeArrow = null;
        target.tvDateTypeName = null;
        target.ivDateTypeArrow = null;
        target.tvFilter = null;
        target.ivFilterArrow = null;
        target.suspensionView = null;
        target.lvDataList = null;
        target.tvTypeTitle = null;
        target.tvTotalNumber = null;

        // Detaching the listeners stops the button views from keeping a reference to the fragment
        // after unbinding.
        btnTypeView.setOnClickListener(null);
        btnTypeView = null;
        btnDateTypeView.setOnClickListener(null);
        btnDateTypeView = null;
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
    }
}
