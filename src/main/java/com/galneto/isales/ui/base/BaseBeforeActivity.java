/*
 * Base of most screens: keeps the screen as mContext, reads the user's skin into isHaima before the
 * layout is built, and offers the colour-drawer hook selectColor and the popup anchor
 * getLoadingTargetView.
 */
package com.galneto.isales.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.utils.UserUtils;

public abstract class BaseBeforeActivity extends BaseCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    /** 是否海马皮肤 */
    protected boolean isHaima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        isHaima = UserUtils.getInstance(this).getSkinSwitch() == 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /** 弹窗依附的视图 */
    protected View getLoadingTargetView() {
        return findViewById(android.R.id.content);
    }

    /** 颜色选择回调 */
    public void selectColor(CarColorEntity entity) {
    }
}
