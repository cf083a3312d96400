/*
 * Shows the user agreement as plain text.
 */
package com.galneto.isales.ui.view.isales.activity;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeActivity;

/**
 * 用户协议
 */
public class UseProtocolActivity extends BaseBeforeActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_use_protocol;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the back toolbar is set up and nothing else is bound, so what is shown comes from
        // the layout.
        initBackToolbar();
    }
}
