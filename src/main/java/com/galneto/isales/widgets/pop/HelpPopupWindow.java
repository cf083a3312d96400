/*
 * Shows a full-screen help popup inflated from popup_cutomer_help. A tap on the root area or on
 * btnKnow dismisses it, while taps on the card are absorbed so they never reach the root.
 * showPopupWindow toggles: it drops the popup below the anchor, shifted upward, or dismisses it if
 * it is already showing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;

public class HelpPopupWindow extends PopupWindow {
    Context mContext;
    Button btnKnow;
    TextView tvTips;

    public HelpPopupWindow(Context context) {
        this.mContext = context;

        View mMenuView = LayoutInflater.from(context).inflate(R.layout.popup_cutomer_help, null);

        // The root fills the whole MATCH_PARENT window, so any tap that lands outside the card
        // reaches this listener and closes the popup.
        mMenuView.findViewById(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 拦截卡片区域的点击，避免触发根布局的关闭
        mMenuView.findViewById(R.id.layoutCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnKnow = (Button) mMenuView.findViewById(R.id.btnKnow);
        // The button is a second way to close the popup, in addition to tapping outside the card.
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置PopupWindow的View
        this.setContentView(mMenuView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable and the transparent background set below, this lets touches
        // outside the content end the popup rather than pass through.
        this.setOutsideTouchable(true);
        this.update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.Anim_style);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The negative y offset raises the popup by dip2px(mContext, 56) pixels, so its top
            // overlaps the anchor instead of starting under it.
            this.showAsDropDown(parent, 0, -DensityUtils.dip2px(mContext, 56));
        } else {
            this.dismiss();
        }
    }


}
