/*
 * Binds ForgetPwdActivity's annotated fields to views by id and routes taps on tvValidate, btnNext
 * and tvContactPhone to its onClick. Every lookup is required, so the layout must contain all six
 * ids before this is constructed. unbind nulls the target and its fields, then detaches the three
 * click listeners, and throws if called a second time.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ClearEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * The three clickable views, kept so unbind can clear their listeners.
     */
    private View view2131364479;
    private View view2131362106;
    private View view2131363897;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Searches the whole activity view tree, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", ClearEditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", ClearEditText.class);
        // Each clickable view is looked up once as a View, cast for its field, and given a
        // listener that forwards to target.onClick.
        view2131364479 = Utils.findRequiredView(source, R.id.tvValidate, "field 'tvValidate' and method 'onClick'");
        target.tvValidate = Utils.castView(view2131364479, R.id.tvValidate, "field 'tvValidate'", TextView.class);
        view2131364479.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131362106 = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view2131362106, R.id.btnNext, "field 'btnNext'", Button.class);
        view2131362106.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131363897 = Utils.findRequiredView(source, R.id.tvContactPhone, "field 'tvContactPhone' and method 'onClick'");
        target.tvContactPhone = Utils.castView(view2131363897, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
        view2131363897.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // target is read and cleared first, so a second call throws rather than touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.etPhoneNumber = null;
        target.etVerificationCode = null;
        target.tvValidate = null;
        target.btnNext = null;
        target.tvContactPhone = null;

        // Removing the listeners drops their references to the activity once it is unbound.
        view2131364479.setOnClickListener(null);
        view2131364479 = null;
        view2131362106.setOnClickListener(null);
        view2131362106 = null;
        view2131363897.setOnClickListener(null);
        view2131363897 = null;
    }
}
