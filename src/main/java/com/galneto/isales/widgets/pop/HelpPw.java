/*
 * Builds a full-screen help overlay from pw_help_layout in which one of eight panels is made
 * visible, chosen by the step passed to the constructor. The constructor inflates the view, looks
 * up every panel through initView, and only then calls setLayout, so that order must hold. tvHelp
 * text can be set afterwards through setHelpText, and mLayoutBtn closes the popup. showPopupWindow
 * toggles between showing below the anchor with no offset and dismissing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;

/**
 * 带有动画效果的 弹出框  示例
 */

public class HelpPw extends PopupWindow {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    /**
     * Eight step panels plus the close area. Only the panel that matches the step is switched to
     * VISIBLE; the others keep whatever visibility the layout gives them.
     */
    private LinearLayout mLayout1, mLayout2, mLayout3, mLayout4, mLayout5, mLayout6, mLayout7, mLayout8, mLayoutBtn;
    private TextView tvHelp;

    /**
     * @param context context
     * @param step    1-8
     */
    public HelpPw(Context context, int step) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mView = mInflater.inflate(R.layout.pw_help_layout, null);

        initView();

        // Must run after initView, because it dereferences the panel fields that initView fills.
        setLayout(step);

        //设置PopupWindow的view
        setContentView(mView);
        //设置PopupWindow弹出窗体的宽
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow可在外点击消失
        setOutsideTouchable(true);
        //刷新状态
        update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(dw);
        //设置PopupWindow弹出窗体动画效果
        setAnimationStyle(R.style.social_pop_anim);
    }

    private void initView() {
        mLayout1 = (LinearLayout) mView.findViewById(R.id.mLayout1);
        mLayout2 = (LinearLayout) mView.findViewById(R.id.mLayout2);
        mLayout3 = (LinearLayout) mView.findViewById(R.id.mLayout3);
        mLayout4 = (LinearLayout) mView.findViewById(R.id.mLayout4);
        mLayout5 = (LinearLayout) mView.findViewById(R.id.mLayout5);
        mLayout6 = (LinearLayout) mView.findViewById(R.id.mLayout6);
        mLayout7 = (LinearLayout) mView.findViewById(R.id.mLayout7);
        mLayout8 = (LinearLayout) mView.findViewById(R.id.mLayout8);
        tvHelp = (TextView) mView.findViewById(R.id.tvHelp);

        //添加监听
        mLayoutBtn = (LinearLayout) mView.findViewById(R.id.mLayoutBtn);
        // The close area is the only control this class wires up.
        mLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard means dismiss runs only while the popup is on screen.
                if (isShowing()) {
                    HelpPw.this.dismiss();
                }
            }
        });
    }

    public void setHelpText(String s) {
        // Appending an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        tvHelp.setText(s + "");
    }

    /**
     * @param i 要显示的界面序号（1-8），其他值不显示任何界面
     */
    private void setLayout(int i) {
        // This only ever shows a panel and never hides one, so the result is fixed by the step
        // given once at construction. For step 3, mLayout3 becomes VISIBLE. Step 0 or step 9
        // matches no case and leaves every panel as inflated.
        switch (i) {
            case 1:
                mLayout1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLayout3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mLayout4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mLayout5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mLayout6.setVisibility(View.VISIBLE);
                break;
            case 7:
                mLayout7.setVisibility(View.VISIBLE);
                break;
            case 8:
                mLayout8.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Toggles between the two states: a second call while the popup is showing closes it.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
