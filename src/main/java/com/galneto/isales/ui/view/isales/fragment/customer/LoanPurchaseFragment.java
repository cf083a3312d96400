/*
 * Inflates fragment_loan_purchase through the base class layout hook and binds no views or events,
 * so the screen shows only the static layout; newInstance attaches no arguments.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeFragment;

/**
 * description: 贷款购车
 */

public class LoanPurchaseFragment extends BaseBeforeFragment {

    public static LoanPurchaseFragment newInstance() {
        LoanPurchaseFragment fragment = new LoanPurchaseFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_loan_purchase;
    }

    @Override
    protected void initViewsAndEvents() {
    }



}
