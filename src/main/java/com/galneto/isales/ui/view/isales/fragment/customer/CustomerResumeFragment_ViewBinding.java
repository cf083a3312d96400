/*
 * Wires CustomerResumeFragment's fields to its layout views and sends clicks on its six clickable
 * views to the fragment's onClick. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. For clickable views it also keeps the view in a field and
 * attaches a debouncing listener. unbind reverses this once, clearing the fragment's view fields
 * and removing every listener it attached.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ConflictViewPager;
import com.google.android.material.tabs.TabLayout;

public class CustomerResumeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, so a second unbind can be detected.
     */
    private CustomerResumeFragment target;

    /**
     * Each clickable view is kept here only so unbind can remove the listener it was given.
     */
    private View view7f0a0416;
    private View view7f0a00b1;
    private View view7f0a00b2;
    private View view7f0a00c8;
    private View view7f0a0153;
    private View view7f0a0131;

    /**
     * Every lookup uses findRequiredView, so a layout without one of these ids fails at bind time
     * with the field or method named in the description string.
     */
    public CustomerResumeFragment_ViewBinding(final CustomerResumeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
        target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
        view7f0a0416 = view;
        // The DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
        // target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that are not clicked are only looked up, cast to the field's type and assigned.
        target.ivCustomerLevel = Utils.findRequiredViewAsType(source, R.id.ivCustomerLevel, "field 'ivCustomerLevel'", ImageView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
        target.tvIntentionModels = Utils.findRequiredViewAsType(source, R.id.tvIntentionModels, "field 'tvIntentionModels'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'tvDateTitle'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tvSurplus, "field 'tvSurplus'", TextView.class);
        target.llNextTrackDateLayout = Utils.findRequiredViewAsType(source, R.id.llNextTrackDateLayout, "field 'llNextTrackDateLayout'", LinearLayout.class);
        target.tvVehicleFile = Utils.findRequiredViewAsType(source, R.id.tvVehicleFile, "field 'tvVehicleFile'", TextView.class);
        target.tvInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tvInsuranceDate, "field 'tvInsuranceDate'", TextView.class);
        target.tvInsuraceLastDate = Utils.findRequiredViewAsType(source, R.id.tvInsuraceLastDate, "field 'tvInsuraceLastDate'", TextView.class);
        target.tvGuaranteeDate = Utils.findRequiredViewAsType(source, R.id.tvGuaranteeDate, "field 'tvGuaranteeDate'", TextView.class);
        target.tvGuaranteeLastDate = Utils.findRequiredViewAsType(source, R.id.tvGuaranteeLastDate, "field 'tvGuaranteeLastDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnArchivesEdit, "field 'btnArchivesEdit' and method 'onClick'");
        target.btnArchivesEdit = Utils.castView(view, R.id.btnArchivesEdit, "field 'btnArchivesEdit'", FrameLayout.class);
        view7f0a00b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnArchivesSupply, "field 'btnArchivesSupply' and method 'onClick'");
        target.btnArchivesSupply = Utils.castView(view, R.id.btnArchivesSupply, "field 'btnArchivesSupply'", LinearLayout.class);
        view7f0a00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llArchivesMaintain = Utils.findRequiredViewAsType(source, R.id.llArchivesMaintain, "field 'llArchivesMaintain'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ConflictViewPager.class);
        target.mViewPagerTwo = Utils.findRequiredViewAsType(source, R.id.viewpagerTwo, "field 'mViewPagerTwo'", ConflictViewPager.class);
        // The lines need no cast because the fields are plain View.
        target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
        target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
        view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
        target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", FrameLayout.class);
        view7f0a00c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The phone and message buttons have no field in the fragment; they are looked up only to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.btnPhone, "method 'onClick'");
        view7f0a0153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
        view7f0a0131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once per binding; afterwards the fragment's view fields are null until a
     * new binding is made.
     */
    @Override
    public void unbind() {
        CustomerResumeFragment target = this.target;
        // A second call finds target already cleared and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared so it holds no views from the layout that was
        // bound.
        target.ivCustomerIcon = null;
        target.ivCustomerLevel = null;
        target.tvCustomerName = null;
        target.ivSex = null;
        target.tvCompName = null;
        target.tvLabel = null;
        target.tvIntentionModels = null;
        target.tvPhone = null;
        target.tvDateTitle = null;
        target.tvSurplus = null;
        target.llNextTrackDateLayout = null;
        target.tvVehicleFile = null;
        target.tvInsuranceDate = null;
        target.tvInsuraceLastDate = null;
        target.tvGuaranteeDate = null;
        target.tvGuaranteeLastDate = null;
        target.btnArchivesEdit = null;
        target.btnArchivesSupply = null;
        target.llArchivesMaintain = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mViewPagerTwo = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.btnComment = null;

        // Listeners are removed from the stored views so those views no longer call back into the
        // fragment.
        view7f0a0416.setOnClickListener(null);
        view7f0a0416 = null;
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a0153.setOnClickListener(null);
        view7f0a0153 = null;
        view7f0a0131.setOnClickListener(null);
        view7f0a0131 = null;
    }
}
