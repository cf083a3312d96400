/*
 * Popup that fills its parent and holds a single acknowledge button; it opens as a drop-down below
 * an anchor. The button only forwards to OnSuccessKnow and does not close the popup, so the
 * listener must close it if needed. showPopupWindow toggles between showing and closing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.galneto.isales.R;

public class TrialPw extends PopupWindow {

    private OnSuccessKnow mOnSuccessKnow;

    public TrialPw(Context mContext) {

        super();

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_apply_on_trial, null, false);

        setContentView(inflate);
        // -1 is the MATCH_PARENT value, used for both width and height.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        inflate.findViewById(R.id.btnKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnSuccessKnow != null){
                    mOnSuccessKnow.onKnow();
                }
            }});
    }
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Opens directly below the anchor, shifted 100 pixels left of its left edge.
            this.showAsDropDown(parent,-100,0);
        } else {
            this.dismiss();
        }
    }

    public void setOnSuccessKnow(OnSuccessKnow mOnSuccessKnow) {
        this.mOnSuccessKnow = mOnSuccessKnow;
    }

    public interface OnSuccessKnow {
        void onKnow();
    }
}
