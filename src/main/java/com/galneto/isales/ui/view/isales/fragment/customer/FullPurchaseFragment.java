/*
 * A fragment for paying for a car in full that only supplies its layout id and adds no view setup
 * or events.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeFragment;

//全款买车
public class FullPurchaseFragment extends BaseBeforeFragment {

    public FullPurchaseFragment() {
    }

    public static FullPurchaseFragment newInstance() {
        FullPurchaseFragment fragment = new FullPurchaseFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_full_purchase;
    }

    @Override
    protected void initViewsAndEvents() {

    }

}
