/*
 * Shows two support phone buttons under a themed toolbar: a tap dials a fixed number through
 * PhoneUtils, and a long press copies a fixed number to the system clipboard and confirms with a
 * toast. The generated binding injects the views before initViewsAndEvents runs. That binding only
 * wires taps to onClick, so the long-press listeners are attached there.
 */
package com.galneto.isales.ui.view.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseActivity;

public class OnlineServiceActivity extends BaseActivity implements View.OnLongClickListener {

    @BindView(R.id.toolbar)
    ArthurToolbar toolbar;
    @BindView(R.id.btnTelOne)
    TextView btnTelOne;
    @BindView(R.id.btnTelTwo)
    TextView btnTelTwo;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_service;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        btnTelOne.setOnLongClickListener(this);
        btnTelTwo.setOnLongClickListener(this);
    }

    /**
     * isHaima, inherited from the base activity, switches the toolbar background, title colour and
     * back icon between two palettes together; the back icon simply delegates to onBackPressed.
     */
    @Override
    protected void initThemeSkin() {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        toolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        // 设置点击事件
        toolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Both buttons share this handler; the view id picks which number is dialled, and any other id
     * does nothing.
     */
    @OnClick({R.id.btnTelOne, R.id.btnTelTwo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTelOne:
                PhoneUtils.makePhoneCall(mContext, "13800000002");
                break;
            case R.id.btnTelTwo:
                PhoneUtils.makePhoneCall(mContext, "13800000003");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Each case replaces the primary clip with a labelled plain-text clip carrying the number,
        // then toasts the copied number; an unknown id leaves the clipboard untouched.
        switch (view.getId()) {
            case R.id.btnTelOne:
                cmb.setPrimaryClip(ClipData.newPlainText("阿强", "13800000002"));
                ToastUtils.showToast(this,"已经复制13800000002至粘贴板");
                break;
            case R.id.btnTelTwo:
                cmb.setPrimaryClip(ClipData.newPlainText("阿丽", "13800000003"));
                ToastUtils.showToast(this,"已经复制13800000003至粘贴板");
                break;
            default:
                break;
        }
        return true;
    }
}
