/*
 * Binds ApplyOnTrialActivity's annotated fields to views by id and routes taps on five views to
 * its onClick; unbind undoes all of this. Every lookup is required and fails when a view is
 * missing, so the activity's layout must already be set before construction. Views that get a
 * click listener are also kept in the view fields so that unbind can detach those listeners.
 * unbind clears the target first and may be called only once.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ClearEditText;

public class ApplyOnTrialActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ApplyOnTrialActivity target;

    /**
     * Views with click listeners, held only so unbind can remove those listeners.
     */
    private View view2131364233;
    private View view2131362817;
    private View view2131362187;
    private View view2131362001;
    private View view2131362078;

    /**
     * Uses the window's decor view as the lookup root, so each id is searched for in the whole
     * activity view tree.
     */
    public ApplyOnTrialActivity_ViewBinding(ApplyOnTrialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyOnTrialActivity_ViewBinding(final ApplyOnTrialActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", ClearEditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", ClearEditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", ClearEditText.class);
        // tvPosition is both a field and a click target. It is looked up once as a plain View for
        // the listener, then cast to TextView for the field.
        view2131364233 = Utils.findRequiredView(source, R.id.tvPosition, "field 'tvPosition' and method 'onClick'");
        target.tvPosition = Utils.castView(view2131364233, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        // All five listeners forward to the same target.onClick, which tells them apart by view
        // id.
        view2131364233.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131362817 = Utils.findRequiredView(source, R.id.ivBusinessCard, "field 'ivBusinessCard' and method 'onClick'");
        target.ivBusinessCard = Utils.castView(view2131362817, R.id.ivBusinessCard, "field 'ivBusinessCard'", ImageView.class);
        view2131362817.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llApplyOnTrial = Utils.findRequiredViewAsType(source, R.id.llApplyOnTrial, "field 'llApplyOnTrial'", LinearLayout.class);
        view2131362187 = Utils.findRequiredView(source, R.id.btnSubmitApplication, "field 'btnSubmitApplication' and method 'onClick'");
        target.btnSubmitApplication = Utils.castView(view2131362187, R.id.btnSubmitApplication, "field 'btnSubmitApplication'", Button.class);
        view2131362187.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnContactUs and btnKuFu get click handling only; the activity has no field for them.
        view2131362001 = Utils.findRequiredView(source, R.id.btnContactUs, "method 'onClick'");
        view2131362001.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131362078 = Utils.findRequiredView(source, R.id.btnKuFu, "method 'onClick'");
        view2131362078.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyOnTrialActivity target = this.target;
        // target is read and cleared before anything else, so a repeated call throws instead of
        // working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.etUserName = null;
        target.etPhoneNumber = null;
        target.etCompanyName = null;
        target.tvPosition = null;
        target.ivBusinessCard = null;
        target.llApplyOnTrial = null;
        target.btnSubmitApplication = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131364233.setOnClickListener(null);
        view2131364233 = null;
        view2131362817.setOnClickListener(null);
        view2131362817 = null;
        view2131362187.setOnClickListener(null);
        view2131362187 = null;
        view2131362001.setOnClickListener(null);
        view2131362001 = null;
        view2131362078.setOnClickListener(null);
        view2131362078 = null;
    }
}
