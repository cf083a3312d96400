/*
 * Small popup with a dial button and a text-message button that act on a phone number supplied
 * when the popup is shown. showPopupWindow stores the number and places the window over the anchor
 * view. A button tap starts a call or a message through PhoneUtils, then closes the window.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.PhoneUtils;

/**
 * Describe: 打电话和发短信的窗口
 */
public class DialAndMessagePw extends PopupWindow implements View.OnClickListener{

    //显示方向
    private int popupGravity = 0;
    protected final int LIST_PADDING = 10;
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];


    //需要传递过来的
    private String mobile;

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private ImageButton btnDial,btnMessage;
    private int mScreenWidth;
    private int mScreenHeight;

    public DialAndMessagePw(Context context){
        this(context,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The given width and height are applied as passed; the one-argument constructor uses
     * wrap-content for both.
     */
    public DialAndMessagePw(Context context,int width,int height){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.pw_dial_and_message,null);
        // 设置可获取焦点
        this.setFocusable(true);
        //设置触摸
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        //获取屏幕的长宽
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        //设置弹窗的宽度
        this.setWidth(width);
        //设置弹窗高度
        this.setHeight(height);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置弹出窗体显示的view
        this.setContentView(mView);
        initView();
    }


    private void initView() {
        btnDial = (ImageButton) mView.findViewById(R.id.btnDial);
        btnMessage = (ImageButton) mView.findViewById(R.id.btnMessage);
        btnDial.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no number set, taps do nothing and the window stays open.
        if(TextUtils.isEmpty(mobile))
            return;
        if(btnDial == view){
            PhoneUtils.makePhoneCall(mContext,mobile);
        }else if(btnMessage == view){
            // The message screen opens with an empty body.
            PhoneUtils.sendTextMessages(mContext,mobile,"");
        }
        if(isShowing()){
            dismiss();
        }
    }


    public void showPopupWindow(View parent,String mobile) {
        this.mobile = mobile;
        parent.getLocationOnScreen(mLocation);
        // showAsDropDown places the window below the anchor, and the negative offset lifts it by
        // 1.2 anchor heights; for a 100 px anchor, the window starts 120 px above the anchor's
        // bottom, which is 20 px above its top.
        showAsDropDown(parent,0, (int) -(parent.getHeight()*1.2));
    }
}
