/*
 * Binds the twelve views of the receipt detail screen onto the activity's fields and clears them
 * again. Each id is looked up in the given source view, or in the window's decor view when only
 * the activity is passed. No click handlers are wired here; going back is handled through the
 * toolbar listener that the activity sets itself.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

/**
 * @Description: 收款单详情
 */

public class ReceivablesDetailsActivity_ViewBinding implements Unbinder {
    private ReceivablesDetailsActivity target;

    public ReceivablesDetailsActivity_ViewBinding(ReceivablesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivablesDetailsActivity_ViewBinding(ReceivablesDetailsActivity target, View source) {
        this.target = target;

        // Every id is required. A missing or mistyped view throws with the field name in the
        // message, so the layout and these fields must stay in step.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.tvReceivablesAmount = Utils.findRequiredViewAsType(source, R.id.tvReceivablesAmount, "field 'tvReceivablesAmount'", TextView.class);
        // The field tvCustomerName is bound to the id tvCustomer. Because the two names differ, a
        // rename of either must be matched here.
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomerName'", TextView.class);
        target.tvReceivablesCategory = Utils.findRequiredViewAsType(source, R.id.tvReceivablesCategory, "field 'tvReceivablesCategory'", TextView.class);
        target.tvReceivablesMode = Utils.findRequiredViewAsType(source, R.id.tvReceivablesMode, "field 'tvReceivablesMode'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
        target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
        target.tvReceivablesOddNumber = Utils.findRequiredViewAsType(source, R.id.tvReceivablesOddNumber, "field 'tvReceivablesOddNumber'", TextView.class);
        target.tvBusinessOddNumber = Utils.findRequiredViewAsType(source, R.id.tvBusinessOddNumber, "field 'tvBusinessOddNumber'", TextView.class);
        target.tvReceivablesPeople = Utils.findRequiredViewAsType(source, R.id.tvReceivablesPeople, "field 'tvReceivablesPeople'", TextView.class);
        target.tvReceivablesDate = Utils.findRequiredViewAsType(source, R.id.tvReceivablesDate, "field 'tvReceivablesDate'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceivablesDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields of an
        // already released activity again.
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree. Any later use of
        // these fields in the activity will meet null.
        target.mToolbar = null;
        target.tvReceivablesAmount = null;
        target.tvCustomerName = null;
        target.tvReceivablesCategory = null;
        target.tvReceivablesMode = null;
        target.tvBankAccount = null;
        target.tvAccountNumber = null;
        target.tvReceivablesOddNumber = null;
        target.tvBusinessOddNumber = null;
        target.tvReceivablesPeople = null;
        target.tvReceivablesDate = null;
        target.tvRemark = null;
    }
}
