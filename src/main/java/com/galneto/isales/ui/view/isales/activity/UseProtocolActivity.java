/*
 * Shows the user agreement as plain text.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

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
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
