/*
 * Shows the activity_cploan screen: a toolbar skinned by the inherited isHaima flag, plus an
 * online-service button. getContentViewLayoutID gives the layout, and initViewsAndEvents styles
 * the toolbar and then loads the current user from UserUtils into mUserEntity. A click on
 * btnOnlineService goes through onClick to toOnlineService inside a try block. A single progress
 * dialog is built lazily by getProgressDialog, and its cancel listener updates the shared
 * progressShow flag.
 */
package com.galneto.isales.ui.view.isales.activity.more;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;

public class CPLoanActivity extends BaseBeforeActivity {
    private UserEntity mUserEntity;
    private String account;
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    private ProgressDialog progressDialog;
    private boolean progressShow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cploan;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        mUserEntity = UserUtils.getInstance(mContext).getUser();
    }

    /**
     * The colours and the back icon each depend on isHaima. The left button goes through
     * onBackPressed, so the activity's usual back handling applies.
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
     * Any exception thrown by toOnlineService is caught and logged under TAG, so it never reaches
     * the click listener or ends the activity.
     */
    @OnClick(R.id.btnOnlineService)
    public void onClick(View view) {
        try {
            toOnlineService();
        } catch (Exception e) {
            Log.e(TAG, e.getStackTrace() + "");
        }
    }

    /**
     * Creates the dialog once and reuses it on later calls. Touching outside does not dismiss it;
     * a cancel, such as the back key, resets progressShow to false.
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

    private void toOnlineService() throws Exception{
    }
}
