/*
 * Binds NewAddInsuranceActivity's layout views into the activity's fields and sends clicks on nine
 * of those views to the activity's onClick. unbind undoes both steps. The constructor finds each
 * view by id under source and casts it to the field's type. For each clickable view it also keeps
 * a private reference, so unbind can later remove the listener. The activity's fields are valid
 * from construction until unbind sets them to null, and unbind may run only once.
 */
package com.galneto.isales.ui.view.insurance.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class NewAddInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    private NewAddInsuranceActivity target;

    /**
     * These are the views that received click listeners, kept only so unbind can detach them.
     * btnSelect and btnSaveAndNextStep have no field on the target, so these references are the
     * only handle to them.
     */
    private View campanyNameClickView;
    private View businessLicenseClickView;
    private View sfzzmClickView;
    private View sfzbmClickView;
    private View certificateClickView;
    private View invoiceClickView;
    private View paymentProportionClickView;
    private View btnSelectClickView;
    private View btnSaveAndNextStepClickView;

    public NewAddInsuranceActivity_ViewBinding(NewAddInsuranceActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // window; the activity's content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public NewAddInsuranceActivity_ViewBinding(final NewAddInsuranceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text only labels the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        // This local is reused for each view that needs both a field and a click listener, because
        // the listener is attached to the found view before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.tvCampanyName, "field 'tvCampanyName' and method 'onClick'");
        target.tvCampanyName = Utils.castView(view, R.id.tvCampanyName, "field 'tvCampanyName'", TextView.class);
        campanyNameClickView = view;
        // DebouncingOnClickListener lets only one of several rapid taps through per main-thread
        // cycle, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick, so the activity must tell
                // the views apart by v's id.
                target.onClick(v);
            }
        });
        target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
        target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
        target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
        target.layoutBusinessLicense = Utils.findRequiredViewAsType(source, R.id.layoutBusinessLicense, "field 'layoutBusinessLicense'", LinearLayout.class);
        target.tvYYZZHintOne = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintOne, "field 'tvYYZZHintOne'", TextView.class);
        target.tvYYZZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintTwo, "field 'tvYYZZHintTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onClick'");
        target.ivBusinessLicense = Utils.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
        businessLicenseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutIdentificationCard = Utils.findRequiredViewAsType(source, R.id.layoutIdentificationCard, "field 'layoutIdentificationCard'", LinearLayout.class);
        target.tvSFZHintOne = Utils.findRequiredViewAsType(source, R.id.tvSFZHintOne, "field 'tvSFZHintOne'", TextView.class);
        target.tvSFZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvSFZHintTwo, "field 'tvSFZHintTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivSFZZM, "field 'ivSFZZM' and method 'onClick'");
        target.ivSFZZM = Utils.castView(view, R.id.ivSFZZM, "field 'ivSFZZM'", ImageView.class);
        sfzzmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSFZBM, "field 'ivSFZBM' and method 'onClick'");
        target.ivSFZBM = Utils.castView(view, R.id.ivSFZBM, "field 'ivSFZBM'", ImageView.class);
        sfzbmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etIDCardNo = Utils.findRequiredViewAsType(source, R.id.etIDCardNo, "field 'etIDCardNo'", EditText.class);
        target.tvHGZHintOne = Utils.findRequiredViewAsType(source, R.id.tvHGZHintOne, "field 'tvHGZHintOne'", TextView.class);
        target.tvHGZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvHGZHintTwo, "field 'tvHGZHintTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCertificate, "field 'ivCertificate' and method 'onClick'");
        target.ivCertificate = Utils.castView(view, R.id.ivCertificate, "field 'ivCertificate'", ImageView.class);
        certificateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFPHintOne = Utils.findRequiredViewAsType(source, R.id.tvFPHintOne, "field 'tvFPHintOne'", TextView.class);
        target.tvFPHintTwo = Utils.findRequiredViewAsType(source, R.id.tvFPHintTwo, "field 'tvFPHintTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivInvoice, "field 'ivInvoice' and method 'onClick'");
        target.ivInvoice = Utils.castView(view, R.id.ivInvoice, "field 'ivInvoice'", ImageView.class);
        invoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // vLine and payLien are bound as plain View with no cast, so any view type with these ids
        // is accepted.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.layoutIDCarNO = Utils.findRequiredViewAsType(source, R.id.layoutIDCarNO, "field 'layoutIDCarNO'", LinearLayout.class);
        target.payLien = Utils.findRequiredView(source, R.id.payLien, "field 'payLien'");
        view = Utils.findRequiredView(source, R.id.tvPaymentProportion, "field 'tvPaymentProportion' and method 'onClick'");
        target.tvPaymentProportion = Utils.castView(view, R.id.tvPaymentProportion, "field 'tvPaymentProportion'", TextView.class);
        paymentProportionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
        // btnSelect is looked up only to attach its click listener; no field on the target
        // receives it.
        view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onClick'");
        btnSelectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnSaveAndNextStep is likewise bound for its click only.
        view = Utils.findRequiredView(source, R.id.btnSaveAndNextStep, "method 'onClick'");
        btnSaveAndNextStepClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewAddInsuranceActivity target = this.target;
        // A second unbind call finds target already null and throws. Clearing this.target before
        // the field resets is what makes the next call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views after unbind.
        target.mToolbar = null;
        target.tvCampanyName = null;
        target.etOwnerName = null;
        target.etTelephone = null;
        target.etPlateNumber = null;
        target.etChassisNumber = null;
        target.rgType = null;
        target.layoutBusinessLicense = null;
        target.tvYYZZHintOne = null;
        target.tvYYZZHintTwo = null;
        target.ivBusinessLicense = null;
        target.layoutIdentificationCard = null;
        target.tvSFZHintOne = null;
        target.tvSFZHintTwo = null;
        target.ivSFZZM = null;
        target.ivSFZBM = null;
        target.etIDCardNo = null;
        target.tvHGZHintOne = null;
        target.tvHGZHintTwo = null;
        target.ivCertificate = null;
        target.tvFPHintOne = null;
        target.tvFPHintTwo = null;
        target.ivInvoice = null;
        target.vLine = null;
        target.layoutIDCarNO = null;
        target.payLien = null;
        target.tvPaymentProportion = null;
        target.layoutPay = null;

        // Listeners are removed through the saved click views because the target's fields are now
        // null, and the two buttons never had fields. Each anonymous listener holds target, so a
        // view left with its listener would keep the activity reachable.
        campanyNameClickView.setOnClickListener(null);
        campanyNameClickView = null;
        businessLicenseClickView.setOnClickListener(null);
        businessLicenseClickView = null;
        sfzzmClickView.setOnClickListener(null);
        sfzzmClickView = null;
        sfzbmClickView.setOnClickListener(null);
        sfzbmClickView = null;
        certificateClickView.setOnClickListener(null);
        certificateClickView = null;
        invoiceClickView.setOnClickListener(null);
        invoiceClickView = null;
        paymentProportionClickView.setOnClickListener(null);
        paymentProportionClickView = null;
        btnSelectClickView.setOnClickListener(null);
        btnSelectClickView = null;
        btnSaveAndNextStepClickView.setOnClickListener(null);
        btnSaveAndNextStepClickView = null;
    }
}
