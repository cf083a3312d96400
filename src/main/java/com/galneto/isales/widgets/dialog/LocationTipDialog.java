/*
 * Shows a tip that location is off, with a second button that opens the system location settings.
 */
package com.galneto.isales.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 定位权限提示：未开启定位时提示去设置
 */
public class LocationTipDialog extends BaseDialog<LocationTipDialog> {

    public LocationTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return TipViews.create(mContext, "定位失败", "请在系统设置中开启定位服务并允许本应用获取位置信息", "取消", "去设置", v -> {
            dismiss();
            // TipViews tags only the right button, so a tag means 去设置 was tapped; either button
            // dismisses the dialog first, and the untagged cancel button only closes it.
            if (v.getTag() != null) {
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }

    @Override
    public void setUiBeforShow() {
    }
}
