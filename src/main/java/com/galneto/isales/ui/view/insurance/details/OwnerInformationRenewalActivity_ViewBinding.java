/*
 * Attaches OwnerInformationRenewalActivity to its layout: owner and vehicle text inputs, a
 * registration date field, five radio groups with yes/no or person/company buttons, and sections
 * of image slots for documents and eleven car photos. The constructor finds every view, stores it
 * in a field of the activity, and gives seventeen of them a click listener that calls the
 * activity's onClick. It keeps those seventeen views so unbind can remove the listeners later.
 * unbind then clears every activity field, and it may run only once per binding.
 */
package com.galneto.isales.ui.view.insurance.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class OwnerInformationRenewalActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and unbind uses null here
     * to reject a second call.
     */
    private OwnerInformationRenewalActivity target;

    /**
     * One holder for each view that gets a click listener here: seventeen in all, each set in the
     * constructor and cleared in unbind. The order of their names does not follow the order of the
     * photo slots. For example, ivCarPhoto2 lands in view7f0a0407 and ivCarPhoto10 in
     * view7f0a0405. When editing, match a holder to its view by the assignment, not by name.
     */
    private View view7f0a09c3;
    private View view7f0a0402;
    private View view7f0a0456;
    private View view7f0a0455;
    private View view7f0a0422;
    private View view7f0a0448;
    private View view7f0a0404;
    private View view7f0a0407;
    private View view7f0a0408;
    private View view7f0a0409;
    private View view7f0a040a;
    private View view7f0a040b;
    private View view7f0a040c;
    private View view7f0a040d;
    private View view7f0a040e;
    private View view7f0a0405;
    private View view7f0a0406;

    /**
     * Looks views up from the window's decor view, so the content layout must already be set.
     * Otherwise the first required lookup throws.
     */
    public OwnerInformationRenewalActivity_ViewBinding(OwnerInformationRenewalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order and throws as soon as any required view is missing or has the wrong
     * type. Fields and listeners already set up before the failure stay set, and no binding object
     * is returned.
     */
    public OwnerInformationRenewalActivity_ViewBinding(final OwnerInformationRenewalActivity target, View source) {
        this.target = target;

        // The toolbar is cast to ArthurToolbar, so the layout must use that class under this id or
        // the cast check throws.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        // These six text inputs are bound as fields only. Their contents are read by the activity,
        // not by this binding.
        target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
        target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
        target.etBrandModel = Utils.findRequiredViewAsType(source, R.id.etBrandModel, "field 'etBrandModel'", EditText.class);
        target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
        target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.etEngineNumber, "field 'etEngineNumber'", EditText.class);
        // One local variable is reused for every click-bound lookup. Each view is copied into its
        // holder field before the variable is reassigned.
        View view;
        // The registration date is both a field and a click target. It is looked up once as a
        // plain View, then cast, so the same instance gets the listener and ends up in the field.
        // The description string only names the field and method in the exception text if the
        // lookup fails.
        view = Utils.findRequiredView(source, R.id.tvRegistrationDate, "field 'tvRegistrationDate' and method 'onClick'");
        target.tvRegistrationDate = Utils.castView(view, R.id.tvRegistrationDate, "field 'tvRegistrationDate'", TextView.class);
        view7f0a09c3 = view;
        // Every listener sends the tapped view to the same onClick, so that method alone tells the
        // targets apart. DebouncingOnClickListener shares its enabled flag across all instances,
        // so a second tap on any bound view before the main thread re-enables it is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The five radio groups are stored for the activity to read or change. This binding sets
        // no check-change listeners on them.
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
        target.rgZBType = Utils.findRequiredViewAsType(source, R.id.rgZBType, "field 'rgZBType'", RadioGroup.class);
        target.rgCPType = Utils.findRequiredViewAsType(source, R.id.rgCPType, "field 'rgCPType'", RadioGroup.class);
        target.rgTBType = Utils.findRequiredViewAsType(source, R.id.rgTBType, "field 'rgTBType'", RadioGroup.class);
        target.rgYWType = Utils.findRequiredViewAsType(source, R.id.rgYWType, "field 'rgYWType'", RadioGroup.class);
        // The business licence section has a container, two hint texts and one clickable image.
        // The identification card, driving licence and policy sections below follow the same
        // shape.
        target.layoutBusinessLicense = Utils.findRequiredViewAsType(source, R.id.layoutBusinessLicense, "field 'layoutBusinessLicense'", LinearLayout.class);
        target.tvYYZZHintOne = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintOne, "field 'tvYYZZHintOne'", TextView.class);
        target.tvYYZZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvYYZZHintTwo, "field 'tvYYZZHintTwo'", TextView.class);
        // The business licence image follows the same pattern as the date field: one lookup, a
        // cast into the field, a holder for unbind, then the shared click route.
        view = Utils.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onClick'");
        target.ivBusinessLicense = Utils.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
        view7f0a0402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutIdentificationCard = Utils.findRequiredViewAsType(source, R.id.layoutIdentificationCard, "field 'layoutIdentificationCard'", LinearLayout.class);
        target.tvSFZHintOne = Utils.findRequiredViewAsType(source, R.id.tvSFZHintOne, "field 'tvSFZHintOne'", TextView.class);
        target.tvSFZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvSFZHintTwo, "field 'tvSFZHintTwo'", TextView.class);
        // The two identification card images each get their own holder and listener, so tapping
        // either one reaches onClick with a different view.
        view = Utils.findRequiredView(source, R.id.ivSFZZM, "field 'ivSFZZM' and method 'onClick'");
        target.ivSFZZM = Utils.castView(view, R.id.ivSFZZM, "field 'ivSFZZM'", ImageView.class);
        view7f0a0456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSFZBM, "field 'ivSFZBM' and method 'onClick'");
        target.ivSFZBM = Utils.castView(view, R.id.ivSFZBM, "field 'ivSFZBM'", ImageView.class);
        view7f0a0455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ID number input is bound as a field only and gets no click listener.
        target.etIDCardNo = Utils.findRequiredViewAsType(source, R.id.etIDCardNo, "field 'etIDCardNo'", EditText.class);
        target.tvXSZHintOne = Utils.findRequiredViewAsType(source, R.id.tvXSZHintOne, "field 'tvXSZHintOne'", TextView.class);
        target.tvXSZHintTwo = Utils.findRequiredViewAsType(source, R.id.tvXSZHintTwo, "field 'tvXSZHintTwo'", TextView.class);
        // Only the first driving licence image is clickable. ivDrivingLicense2 below is stored as
        // a field with no listener, so tapping it never reaches onClick.
        view = Utils.findRequiredView(source, R.id.ivDrivingLicense, "field 'ivDrivingLicense' and method 'onClick'");
        target.ivDrivingLicense = Utils.castView(view, R.id.ivDrivingLicense, "field 'ivDrivingLicense'", ImageView.class);
        view7f0a0422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDrivingLicense2 = Utils.findRequiredViewAsType(source, R.id.ivDrivingLicense2, "field 'ivDrivingLicense2'", ImageView.class);
        target.layoutPolicy = Utils.findRequiredViewAsType(source, R.id.layoutPolicy, "field 'layoutPolicy'", LinearLayout.class);
        target.tvSNBDHintOne = Utils.findRequiredViewAsType(source, R.id.tvSNBDHintOne, "field 'tvSNBDHintOne'", TextView.class);
        target.tvSNBDHintTwo = Utils.findRequiredViewAsType(source, R.id.tvSNBDHintTwo, "field 'tvSNBDHintTwo'", TextView.class);
        // The policy image is the last document slot with a listener before the car photo slots.
        view = Utils.findRequiredView(source, R.id.ivPolicy, "field 'ivPolicy' and method 'onClick'");
        target.ivPolicy = Utils.castView(view, R.id.ivPolicy, "field 'ivPolicy'", ImageView.class);
        view7f0a0448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Car photo slots 1 to 11 each get a field, a holder and a listener, all routed to the
        // same onClick. Adding a slot needs a new holder field, a new block here, and matching
        // lines in unbind.
        view = Utils.findRequiredView(source, R.id.ivCarPhoto1, "field 'ivCarPhoto1' and method 'onClick'");
        target.ivCarPhoto1 = Utils.castView(view, R.id.ivCarPhoto1, "field 'ivCarPhoto1'", ImageView.class);
        view7f0a0404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto2, "field 'ivCarPhoto2' and method 'onClick'");
        target.ivCarPhoto2 = Utils.castView(view, R.id.ivCarPhoto2, "field 'ivCarPhoto2'", ImageView.class);
        view7f0a0407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto3, "field 'ivCarPhoto3' and method 'onClick'");
        target.ivCarPhoto3 = Utils.castView(view, R.id.ivCarPhoto3, "field 'ivCarPhoto3'", ImageView.class);
        view7f0a0408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto4, "field 'ivCarPhoto4' and method 'onClick'");
        target.ivCarPhoto4 = Utils.castView(view, R.id.ivCarPhoto4, "field 'ivCarPhoto4'", ImageView.class);
        view7f0a0409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto5, "field 'ivCarPhoto5' and method 'onClick'");
        target.ivCarPhoto5 = Utils.castView(view, R.id.ivCarPhoto5, "field 'ivCarPhoto5'", ImageView.class);
        view7f0a040a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto6, "field 'ivCarPhoto6' and method 'onClick'");
        target.ivCarPhoto6 = Utils.castView(view, R.id.ivCarPhoto6, "field 'ivCarPhoto6'", ImageView.class);
        view7f0a040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto7, "field 'ivCarPhoto7' and method 'onClick'");
        target.ivCarPhoto7 = Utils.castView(view, R.id.ivCarPhoto7, "field 'ivCarPhoto7'", ImageView.class);
        view7f0a040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto8, "field 'ivCarPhoto8' and method 'onClick'");
        target.ivCarPhoto8 = Utils.castView(view, R.id.ivCarPhoto8, "field 'ivCarPhoto8'", ImageView.class);
        view7f0a040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto9, "field 'ivCarPhoto9' and method 'onClick'");
        target.ivCarPhoto9 = Utils.castView(view, R.id.ivCarPhoto9, "field 'ivCarPhoto9'", ImageView.class);
        view7f0a040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Slots 10 and 11 go into view7f0a0405 and view7f0a0406, which sit between the holders of
        // slots 1 and 2 in name order.
        view = Utils.findRequiredView(source, R.id.ivCarPhoto10, "field 'ivCarPhoto10' and method 'onClick'");
        target.ivCarPhoto10 = Utils.castView(view, R.id.ivCarPhoto10, "field 'ivCarPhoto10'", ImageView.class);
        view7f0a0405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarPhoto11, "field 'ivCarPhoto11' and method 'onClick'");
        target.ivCarPhoto11 = Utils.castView(view, R.id.ivCarPhoto11, "field 'ivCarPhoto11'", ImageView.class);
        view7f0a0406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The individual radio buttons are bound after their groups, so the activity can check or
        // inspect a specific option, such as rbPerson against rbCompany.
        target.layoutCarTesting = Utils.findRequiredViewAsType(source, R.id.layoutCarTesting, "field 'layoutCarTesting'", LinearLayout.class);
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rbPerson, "field 'rbPerson'", RadioButton.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rbCompany, "field 'rbCompany'", RadioButton.class);
        target.rbZBYes = Utils.findRequiredViewAsType(source, R.id.rbZBYes, "field 'rbZBYes'", RadioButton.class);
        target.rbZBNo = Utils.findRequiredViewAsType(source, R.id.rbZBNo, "field 'rbZBNo'", RadioButton.class);
        target.rbCPYes = Utils.findRequiredViewAsType(source, R.id.rbCPYes, "field 'rbCPYes'", RadioButton.class);
        target.rbCPNo = Utils.findRequiredViewAsType(source, R.id.rbCPNo, "field 'rbCPNo'", RadioButton.class);
        target.rbTBYes = Utils.findRequiredViewAsType(source, R.id.rbTBYes, "field 'rbTBYes'", RadioButton.class);
        target.rbTBNo = Utils.findRequiredViewAsType(source, R.id.rbTBNo, "field 'rbTBNo'", RadioButton.class);
        target.rbYWYes = Utils.findRequiredViewAsType(source, R.id.rbYWYes, "field 'rbYWYes'", RadioButton.class);
        target.rbYWNo = Utils.findRequiredViewAsType(source, R.id.rbYWNo, "field 'rbYWNo'", RadioButton.class);
        // vLine is found without a type argument, so it is kept as a plain View and any view class
        // under this id is accepted.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.layoutIDCarNO = Utils.findRequiredViewAsType(source, R.id.layoutIDCarNO, "field 'layoutIDCarNO'", LinearLayout.class);
        target.layoutDrivingLicense = Utils.findRequiredViewAsType(source, R.id.layoutDrivingLicense, "field 'layoutDrivingLicense'", LinearLayout.class);
    }

    /**
     * Releases the activity: it clears the target reference first, then every view field, then
     * every listener this binding set.
     */
    @Override
    public void unbind() {
        OwnerInformationRenewalActivity target = this.target;
        // target is set to null right after this check, so a second call always throws here
        // instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound, so views are no longer
        // reachable through the activity once unbind returns.
        target.mToolbar = null;
        target.etOwnerName = null;
        target.etTelephone = null;
        target.etPlateNumber = null;
        target.etBrandModel = null;
        target.etChassisNumber = null;
        target.etEngineNumber = null;
        target.tvRegistrationDate = null;
        target.rgType = null;
        target.rgZBType = null;
        target.rgCPType = null;
        target.rgTBType = null;
        target.rgYWType = null;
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
        target.tvXSZHintOne = null;
        target.tvXSZHintTwo = null;
        target.ivDrivingLicense = null;
        target.ivDrivingLicense2 = null;
        target.layoutPolicy = null;
        target.tvSNBDHintOne = null;
        target.tvSNBDHintTwo = null;
        target.ivPolicy = null;
        target.ivCarPhoto1 = null;
        target.ivCarPhoto2 = null;
        target.ivCarPhoto3 = null;
        target.ivCarPhoto4 = null;
        target.ivCarPhoto5 = null;
        target.ivCarPhoto6 = null;
        target.ivCarPhoto7 = null;
        target.ivCarPhoto8 = null;
        target.ivCarPhoto9 = null;
        target.ivCarPhoto10 = null;
        target.ivCarPhoto11 = null;
        target.layoutCarTesting = null;
        target.rbPerson = null;
        target.rbCompany = null;
        target.rbZBYes = null;
        target.rbZBNo = null;
        target.rbCPYes = null;
        target.rbCPNo = null;
        target.rbTBYes = null;
        target.rbTBNo = null;
        target.rbYWYes = null;
        target.rbYWNo = null;
        target.vLine = null;
        target.layoutIDCarNO = null;
        target.layoutDrivingLicense = null;

        // Each click listener captures target, so it is removed before its holder is dropped.
        // Otherwise the view would keep the activity reachable. Every holder set in the
        // constructor needs a matching pair here, or its listener stays attached.
        view7f0a09c3.setOnClickListener(null);
        view7f0a09c3 = null;
        view7f0a0402.setOnClickListener(null);
        view7f0a0402 = null;
        view7f0a0456.setOnClickListener(null);
        view7f0a0456 = null;
        view7f0a0455.setOnClickListener(null);
        view7f0a0455 = null;
        view7f0a0422.setOnClickListener(null);
        view7f0a0422 = null;
        view7f0a0448.setOnClickListener(null);
        view7f0a0448 = null;
        view7f0a0404.setOnClickListener(null);
        view7f0a0404 = null;
        view7f0a0407.setOnClickListener(null);
        view7f0a0407 = null;
        view7f0a0408.setOnClickListener(null);
        view7f0a0408 = null;
        view7f0a0409.setOnClickListener(null);
        view7f0a0409 = null;
        view7f0a040a.setOnClickListener(null);
        view7f0a040a = null;
        view7f0a040b.setOnClickListener(null);
        view7f0a040b = null;
        view7f0a040c.setOnClickListener(null);
        view7f0a040c = null;
        view7f0a040d.setOnClickListener(null);
        view7f0a040d = null;
        view7f0a040e.setOnClickListener(null);
        view7f0a040e = null;
        view7f0a0405.setOnClickListener(null);
        view7f0a0405 = null;
        view7f0a0406.setOnClickListener(null);
        view7f0a0406 = null;
    }
}
