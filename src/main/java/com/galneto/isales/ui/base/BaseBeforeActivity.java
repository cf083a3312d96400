/*
 * Base of most screens: keeps the screen as mContext, reads the user's skin into isHaima before the
 * layout is built, and offers the colour-drawer hook selectColor, the popup anchor
 * getLoadingTargetView, initBackToolbar, which makes the toolbar a back bar, and initTitleBar, which
 * colours a title bar of toolbar, tvTitle and ivLeft by the skin and lets ivLeft close the screen.
 */
package com.galneto.isales.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.library.utils.InputMethodUtils;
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

    /** 工具栏toolbar作返回栏：收起软键盘并返回 */
    protected void initBackToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtils.closeSoftKeyboard(BaseBeforeActivity.this);
                onBackPressed();
            }
        });
    }

    /** 标题栏按皮肤着色，左侧返回关闭页面 */
    protected void initTitleBar() {
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        ((TextView) findViewById(R.id.tvTitle)).setTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        ImageView ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivLeft.setImageResource(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 颜色选择回调 */
    public void selectColor(CarColorEntity entity) {
    }
}
