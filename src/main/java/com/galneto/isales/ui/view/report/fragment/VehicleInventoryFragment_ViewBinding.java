/*
 * Looks up the fragment's views under a given root view, stores them in the fragment's fields, and
 * routes list item clicks back to the fragment; unbind undoes all of it. The constructor must run
 * after the layout is inflated, because each required lookup fails when an id is missing or the
 * view has the wrong type. unbind may run only once, since the cleared target field is the only
 * record that binding happened.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class VehicleInventoryFragment_ViewBinding implements Unbinder {
    private VehicleInventoryFragment target;

    /**
     * Kept separately from target.lvContent so that unbind can still reach the list and detach its
     * listener after the fragment's fields are nulled.
     */
    private View lvContentView;

    public VehicleInventoryFragment_ViewBinding(final VehicleInventoryFragment target, View source) {
        this.target = target;

        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvInTransit = Utils.findRequiredViewAsType(source, R.id.tvInTransit, "field 'tvInTransit'", TextView.class);
        target.tvInTransitTow = Utils.findRequiredViewAsType(source, R.id.tvInTransitTow, "field 'tvInTransitTow'", TextView.class);
        target.tvInLibrary = Utils.findRequiredViewAsType(source, R.id.tvInLibrary, "field 'tvInLibrary'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener, so the description names both
        // for the failure message.
        view = Utils.findRequiredView(source, R.id.lvContent, "field 'lvContent' and method 'onItemClick'");
        target.lvContent = Utils.castView(view, R.id.lvContent, "field 'lvContent'", ListView.class);
        lvContentView = view;
        ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
        target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
        target.vLine3 = Utils.findRequiredView(source, R.id.vLine3, "field 'vLine3'");
    }

    @Override
    public void unbind() {
        VehicleInventoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.tvName = null;
        target.tvInTransit = null;
        target.tvInTransitTow = null;
        target.tvInLibrary = null;
        target.lvContent = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.vLine3 = null;

        ((AdapterView<?>)lvContentView).setOnItemClickListener(null);
        lvContentView = null;
    }
}
