/*
 * Assigns LoginActivity's two edit fields and login button, and sends clicks on the login button
 * and on the apply-trial and forgot-password texts to the single onClick. That method switches on
 * the clicked view's id. The three clicked views are kept so unbind can detach their listeners.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View btnLoginView;
    private View tvApplyTestView;
    private View tvForgetPwdView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        // findRequiredView throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", ClearEditText.class);
        // The view is looked up once and used both as the btnLogin field, after castView checks it
        // is a Button, and as a click source. The message names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // The clicked view is passed through so onClick can pick its branch by id. ButterKnife's
        // debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The activity has no fields for tvApplyTest or tvForgetPwd. These references are kept
        // only so unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.tvApplyTest, "method 'onClick'");
        tvApplyTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPassword = null;
        target.btnLogin = null;

        // The listeners capture target, so they are removed before the view references are
        // dropped. Otherwise the views would keep the activity reachable.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvApplyTestView.setOnClickListener(null);
        tvApplyTestView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
    }
}
