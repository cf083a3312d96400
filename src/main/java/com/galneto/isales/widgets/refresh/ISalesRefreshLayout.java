/*
 * Pull-to-refresh container that installs a RefreshHeaderView from every constructor. The header
 * serves both as the header view and as the UI handler that receives refresh state and position
 * callbacks.
 */
package com.galneto.isales.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新布局
 */
public class ISalesRefreshLayout extends PtrFrameLayout {
    private RefreshHeaderView mPtrSalesHeader;

    public ISalesRefreshLayout(Context context) {
        super(context);
        initViews();
    }

    public ISalesRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ISalesRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        mPtrSalesHeader = new RefreshHeaderView(getContext());
        setHeaderView(mPtrSalesHeader);
        addPtrUIHandler(mPtrSalesHeader);
    }
}
