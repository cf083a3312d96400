/*
 * Shows the app's version name; a row opens the version record list.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;

/**
 * 版本信息
 */
public class AboutActivity extends BaseBeforeActivity {

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain tvVersion and btnVersionRecord, because initViewsAndEvents looks
        // both up by id and uses them without a null check.
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        initBackToolbar();
        ((TextView) findViewById(R.id.tvVersion)).setText("版本号：" + VersionUtils.getVersionName(mContext));
        // A tap only navigates to VersionRecordActivity; this screen passes no data to it.
        findViewById(R.id.btnVersionRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(VersionRecordActivity.class);
            }
        });
    }
}
