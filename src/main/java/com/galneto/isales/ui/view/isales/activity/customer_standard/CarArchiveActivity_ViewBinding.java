/*
 * Binds CarArchiveActivity's views by id under a root view and sends clicks on its six buttons to
 * the activity's onClick. Each required lookup throws, naming the field or method, if the id is
 * missing or the view has the wrong type. unbind undoes all of it exactly once: it clears the
 * activity's fields and the click listeners and drops the target, so a second call throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * desc：编辑车辆档案
 */

public class CarArchiveActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private CarArchiveActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Mode, insurance and the two
     * date buttons have no field on the activity.
     */
    private View viewBtnBack;
    private View viewBtnSave;
    private View viewBtnMode;
    private View viewBtnInsurance;
    private View viewBtnInsuranceDate;
    private View viewBtnWarrantyDate;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public CarArchiveActivity_ViewBinding(CarArchiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source, assigns it to the activity's field and attaches the click
     * listeners. The quoted description strings are used only in the failure message.
     */
    public CarArchiveActivity_ViewBinding(final CarArchiveActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'mTvModel'", TextView.class);
        target.mEtCarLicense = Utils.findRequiredViewAsType(source, R.id.etCarLicense, "field 'mEtCarLicense'", EditText.class);
        target.mEtCarriageNumber = Utils.findRequiredViewAsType(source, R.id.etCarriageNumber, "field 'mEtCarriageNumber'", EditText.class);
        target.mEtEngineNumber = Utils.findRequiredViewAsType(source, R.id.etEngineNumber, "field 'mEtEngineNumber'", EditText.class);
        target.mTvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'mTvInsurance'", TextView.class);
        target.mTvInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tvInsuranceDate, "field 'mTvInsuranceDate'", TextView.class);
        target.mTvWarrantyDate = Utils.findRequiredViewAsType(source, R.id.tvWarrantyDate, "field 'mTvWarrantyDate'", TextView.class);
        target.mEtWarrantyMileage = Utils.findRequiredViewAsType(source, R.id.etWarrantyMileage, "field 'mEtWarrantyMileage'", EditText.class);
        // Back and save each need a field and a click listener, so one lookup serves both: the
        // view is kept here and cast for the field.
        viewBtnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(viewBtnBack, R.id.btnBack, "field 'mBtnBack'", TextView.class);
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap does not run onClick twice.
        viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        viewBtnSave = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(viewBtnSave, R.id.btnSave, "field 'mBtnSave'", TextView.class);
        viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Buttons with only a click binding are looked up without a cast.
        viewBtnMode = Utils.findRequiredView(source, R.id.btnMode, "method 'onClick'");
        viewBtnMode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewBtnInsurance = Utils.findRequiredView(source, R.id.btnInsurance, "method 'onClick'");
        viewBtnInsurance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewBtnInsuranceDate = Utils.findRequiredView(source, R.id.btnInsuranceDate, "method 'onClick'");
        viewBtnInsuranceDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewBtnWarrantyDate = Utils.findRequiredView(source, R.id.btnWarrantyDate, "method 'onClick'");
        viewBtnWarrantyDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarArchiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTvModel = null;
        target.mEtCarLicense = null;
        target.mEtCarriageNumber = null;
        target.mEtEngineNumber = null;
        target.mTvInsurance = null;
        target.mTvInsuranceDate = null;
        target.mTvWarrantyDate = null;
        target.mEtWarrantyMileage = null;
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mBtnSave = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnMode.setOnClickListener(null);
        viewBtnMode = null;
        viewBtnInsurance.setOnClickListener(null);
        viewBtnInsurance = null;
        viewBtnInsuranceDate.setOnClickListener(null);
        viewBtnInsuranceDate = null;
        viewBtnWarrantyDate.setOnClickListener(null);
        viewBtnWarrantyDate = null;
    }
}
