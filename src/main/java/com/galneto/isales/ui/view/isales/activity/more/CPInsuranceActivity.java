/*
 * Shows the activity_cpinsurance screen: a toolbar whose colours and back icon follow the
 * inherited isHaima flag, plus an online-service button bound to onClick. getContentViewLayoutID
 * supplies the layout, and initViewsAndEvents styles the toolbar and then reads the current user
 * from UserUtils into mUserEntity. A single progress dialog is created lazily by getProgressDialog
 * and shares the progressShow flag with its cancel listener.
 */
package com.galneto.isales.ui.view.isales.activity.more;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;

public class CPInsuranceActivity extends BaseBeforeActivity {
    private UserEntity mUserEntity;
    private String account;
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    private ProgressDialog progressDialog;
    private boolean progressShow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cpinsurance;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        mUserEntity = UserUtils.getInstance(mContext).getUser();
    }

    /**
     * isHaima picks the background, title colour and back icon, so the two skins differ only in
     * these three values. The left button calls onBackPressed rather than finish, so the
     * activity's normal back handling still runs.
     */
    private void initToolbar() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds the dialog on the first call and returns the same instance afterwards. A tap outside
     * it does not dismiss it, but a cancel, for example the back key, sets progressShow back to
     * false.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressShow = false;
                }
            });
        }

        return progressDialog;
    }

    @OnClick(R.id.btnOnlineService)
    public void onClick(View view) {
    }
}
