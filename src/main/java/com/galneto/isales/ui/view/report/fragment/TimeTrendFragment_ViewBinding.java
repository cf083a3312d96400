/*
 * Connects TimeTrendFragment to its inflated layout. The constructor looks up each required view
 * in source, assigns it to the fragment's field and checks its type, then attaches click listeners
 * to btnType and btnFilter that forward to the fragment's onClick. DebouncingOnClickListener drops
 * rapid repeat taps. unbind reverses all of this, and a second call to it throws.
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

/**
 * description: 时段趋势
 */

public class TimeTrendFragment_ViewBinding implements Unbinder {
    private TimeTrendFragment target;

    private View view7f0a0198;
    private View view7f0a00fc;

    /**
     * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here with
     * a message naming the field or method, instead of leaving a null field.
     */
    public TimeTrendFragment_ViewBinding(final TimeTrendFragment target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
        target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
        target.suspensionView = Utils.findRequiredView(source, R.id.suspensionView, "field 'suspensionView'");
        target.lvDataList = Utils.findRequiredViewAsType(source, R.id.lvDataList, "field 'lvDataList'", ListView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'tvTotalNumber'", TextView.class);

        // Both buttons call the same onClick, which tells them apart by view id.
        view7f0a0198 = Utils.findRequiredView(source, R.id.btnType, "method 'onClick'");
        view7f0a0198.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00fc = Utils.findRequiredView(source, R.id.btnFilter, "method 'onClick'");
        view7f0a00fc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimeTrendFragment target = this.target;
        // The target being null marks that unbind has already run, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTypeName = null;
        target.ivTypeArrow = null;
        target.tvFilter = null;
        target.ivFilterArrow = null;
        target.suspensionView = null;
        target.lvDataList = null;
        target.tvTotalNumber = null;

        // The listeners hold the fragment through target, so they are removed here to release that
        // reference along with the views.
        view7f0a0198.setOnClickListener(null);
        view7f0a0198 = null;
        view7f0a00fc.setOnClickListener(null);
        view7f0a00fc = null;
    }
}
