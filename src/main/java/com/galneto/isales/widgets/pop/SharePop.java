/*
 * Full-screen share chooser with WeChat, QQ and link targets plus a cancel entry. Each target
 * button passes its share_opt value to the registered OnItemClickListen and then closes the popup.
 * Cancel calls shareCancel and then closes the popup. The listener is optional; with none set,
 * every button simply closes the popup. show toggles the popup and opens it at the top-left
 * corner.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;

public class SharePop extends PopupWindow {

    private Context mContext;
    private OnItemClickListen listen=null;
    private TextView tvWechat,tvQQ,tvLink,tvCancel;

    public SharePop(Context context) {
        super(context);

        mContext = context;
        View vPopupWindow = LayoutInflater.from(mContext).inflate(R.layout.pw_share_layout, null);

        // 设置弹出窗体可点击
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // The size comes from the default display metrics in pixels, so the popup matches the full
        // screen rather than the anchor's layout.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // 设置弹出窗体的宽
        this.setWidth(dm.widthPixels);
        // 设置弹出窗体的高
        this.setHeight(dm.heightPixels);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(null);
        // 设置弹出窗体的View
        this.setContentView(vPopupWindow);

        tvCancel=(TextView) getContentView().findViewById(R.id.tv_cancel_share);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel notifies the listener first and always closes the popup, even when no
                // listener is set.
                if(listen != null){
                    listen.shareCancel();
                }
                dismiss();
            }
        });

        tvWechat=(TextView) getContentView().findViewById(R.id.tv_wechat_share);
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setshareStyle(share_opt.WECHAT);
            }
        });

        tvQQ=(TextView) getContentView().findViewById(R.id.tv_qq_share);
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setshareStyle(share_opt.QQ);
            }
        });

        tvLink=(TextView) getContentView().findViewById(R.id.tv_link_share);
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setshareStyle(share_opt.LINK);
            }
        });
    }

    /**
     * Shared by the three target buttons, so the listener sees the choice before the popup closes.
     */
    private void setshareStyle(share_opt opt) {
        if(listen != null){
            listen.shareTo(opt);
        }
        dismiss();
    }

    /**
     * 显示popupWindow
     *
     * @param parent 用于定位窗口的view
     */
    public void show(View parent) {
        // Calling show while the popup is visible closes it instead. The parent view only supplies
        // the window to attach to, because the offset is fixed at 0,0.
        if (!isShowing()) {
            //获得view在屏幕上的位置坐标
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            //铺满屏幕显示在左上角
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Neither method runs when the popup closes any way other than through its buttons.
     */
    public  interface OnItemClickListen {

        void shareTo(share_opt opt);

        void shareCancel();
    }

    public void setsharelisten(OnItemClickListen listen) {
        this.listen = listen;
    }

    /**
     * Values passed to shareTo, one for each target button.
     */
    public static enum share_opt{
        WECHAT,QQ,LINK
    }
}
