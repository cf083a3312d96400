/*
 * Assigns ModifyPwdActivity's toolbar, two password fields and save button from the view tree.
 * Save clicks are forwarded through a debouncing listener to onClick. Unbind nulls the fields and
 * detaches the listener, and a second unbind throws.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.view.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    private View btnSaveView;

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Uses the decor view, so the activity's layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", ClearEditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'etConfirmPwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        // castView checks that the found view is a Button and fails with a message naming btnSave
        // otherwise.
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // The listener passes the clicked view on so onClick can match the btnSave id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
        target.btnSave = null;

        // The listener captures the activity, so it is detached before the view reference is
        // dropped.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
