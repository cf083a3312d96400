/*
 * A pull-to-refresh container that gives itself a RefreshHeaderView as its header in every
 * constructor. The same view is registered as a UI handler, so it gets the pull and refresh state
 * changes from PtrFrameLayout.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ArthurRefreshLayout extends PtrFrameLayout {

    private RefreshHeaderView mPtrSalesHeader;

    public ArthurRefreshLayout(Context context) {
        super(context);
        init();
    }

    public ArthurRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArthurRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPtrSalesHeader = new RefreshHeaderView(getContext());
        setHeaderView(mPtrSalesHeader);
        addPtrUIHandler(mPtrSalesHeader);
    }
}
