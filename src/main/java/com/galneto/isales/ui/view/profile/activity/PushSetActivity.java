/*
 * Shows a single checkbox that turns push notifications on or off and keeps that choice across
 * launches. When the screen opens, the box's state comes from a flag stored through UserUtils.
 * Each toggle tells JPush to resume or stop delivery and then clears or saves that flag, so the
 * flag always follows the last toggle.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;

/**
 * 推送设置
 *
 */
public class PushSetActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.cbPushSwitch) CheckBox mCbPushSwitch;
    @BindView(R.id.tvTitle)TextView mTvTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_push_set;
    }

    @Override
    protected void initViewsAndEvents() {
        // switchSkin at the end of this method replaces this icon with the themed one, but this
        // click listener stays in place.
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This listener is attached before the initial setChecked below. If that call changes the
        // box's state, the listener runs too: an unchecked box set to true calls resumePush and
        // removePushSwitch once when the screen opens.
        mCbPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 恢复推送
                    JPushInterface.resumePush(getApplicationContext());
                    // Clearing the flag means push is on, because the check that runs on open
                    // treats an empty stored value as enabled.
                    UserUtils.getInstance(mContext).removePushSwitch();
                } else {
                    // 停止推送
                    JPushInterface.stopPush(getApplicationContext());
                    // A saved flag means push is off, so the next time the screen opens the box
                    // starts unchecked.
                    UserUtils.getInstance(mContext).savePushSwitch();
                }
            }
        });
        // 未保存关闭标记时视为推送已开启
        if(TextUtils.isEmpty(UserUtils.getInstance(mContext).getPushSwitch())) mCbPushSwitch.setChecked(true);
        else mCbPushSwitch.setChecked(false);
        // This runs last so that the theme colours and back icon win over the defaults set above.
        switchSkin();
    }

    private void switchSkin() {
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

}
