/*
 * Connects FlowTimeTrendFragment's fields to the views in the inflated layout and sends clicks on
 * the type and time rows to its onClick. The constructor looks up each required view by id and
 * casts it, failing if one is missing or has the wrong type. unbind clears every field and both
 * click listeners, and can run only once per binding.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

import lecho.lib.hellocharts.view.LineChartView;

public class FlowTimeTrendFragment_ViewBinding implements Unbinder {
    private FlowTimeTrendFragment target;

    /**
     * Kept so unbind can remove the click listeners from the llType and llTime views.
     */
    private View view2131363154;
    private View view2131363151;

    public FlowTimeTrendFragment_ViewBinding(final FlowTimeTrendFragment target, View source) {
        this.target = target;

        View view;
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
        // llType is both a bound field and a click source, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
        target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
        view2131363154 = view;
        // The debouncing listener drops rapid repeat clicks before calling the fragment's onClick
        // with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
        view2131363151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChartView.class);
        target.tvTimeOrFlow = Utils.findRequiredViewAsType(source, R.id.tvTimeOrFlow, "field 'tvTimeOrFlow'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tvArrive, "field 'tvArrive'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.lvTable = Utils.findRequiredViewAsType(source, R.id.lvTable, "field 'lvTable'", ListView.class);
    }

    @Override
    public void unbind() {
        FlowTimeTrendFragment target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.ivTypeArrow = null;
        target.llType = null;
        target.tvTime = null;
        target.ivTimeArrow = null;
        target.llTime = null;
        target.mLineChart = null;
        target.tvTimeOrFlow = null;
        target.tvArrive = null;
        target.tvPhone = null;
        target.tvAll = null;
        target.lvTable = null;

        // Removing the listeners keeps these views from holding on to the fragment after unbind.
        view2131363154.setOnClickListener(null);
        view2131363154 = null;
        view2131363151.setOnClickListener(null);
        view2131363151 = null;
    }
}
