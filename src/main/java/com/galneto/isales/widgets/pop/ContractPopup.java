/*
 * Shows a small popup above an anchor view with two buttons, one for each contract type. Each
 * button dismisses the popup and then reports 0 or 1 to the optional OnContractListener. Tapping
 * elsewhere on the content only dismisses it. show works as a toggle and centres the popup over
 * the anchor, at least 120dp wide.
 */
package com.galneto.isales.widgets.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;

/**
 * 下单
 */
public class ContractPopup extends PopupWindow{
    private Button btnAgency;
    private Button btnInsurance;
    private Context mContext;
    private OnContractListener mOnContractListener;
    /**
     * The fixed 125 by 100 dp size set in the constructor; show later replaces the width, while
     * the height stays and is used to place the popup.
     */
    private int mWidth;
    private int mHeight;

    public ContractPopup(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_order_layout, null);
        //获取焦点
        setFocusable(true);
        //设置可触摸
        setTouchable(true);
        //可以都外部触摸判断
        setOutsideTouchable(true);
        // The cast means the context passed in must be an Activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置宽高
        mWidth = DensityUtils.dip2px(mContext, 125);
        mHeight = DensityUtils.dip2px(mContext, 100);
        setWidth(mWidth);
        setHeight(mHeight);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);

        // The buttons are looked up after setContentView, so getContentView returns the inflated
        // layout.
        btnAgency = (Button) getContentView().findViewById(R.id.btnAgency);
        btnInsurance = (Button) getContentView().findViewById(R.id.btnInsurance);

        btnAgency.setText("销售合同");
        btnAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
                if (mOnContractListener != null) {
                    mOnContractListener.onContract(0);
                }
            }
        });

        btnInsurance.setText("精品合同");
        btnInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }

                if (mOnContractListener != null) {
                    mOnContractListener.onContract(1);
                }
            }
        });
    }

    /**
     * 展示窗口，显示在view的顶部
     *
     * @param view
     */
    public void show(View view) {
        if (!isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int width = 0;
            // Width is the larger of the anchor's measured width and 120dp. For example, if 120dp
            // is 360 px and the anchor is 200 px wide, the width is 360 and the offset is (360 -
            // 200) / 2 = 80, so the popup starts 80 px left of the anchor.
            if (view.getMeasuredWidth() >= DensityUtils.dip2px(mContext, 120)) {
                width = view.getMeasuredWidth();
            } else {
                width = DensityUtils.dip2px(mContext, 120);
            }
            setWidth(width);
            int offset = (width - view.getMeasuredWidth()) / 2;
            // y is the anchor's top minus the popup height, so the popup's bottom edge meets the
            // anchor's top edge.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0] - offset, location[1] - getHeight());
        } else {
            dismiss();
        }
    }

    public void setOnContractListener(OnContractListener listener) {
        mOnContractListener = listener;
    }

    public interface OnContractListener {
        //0销售合同，1精品合同
        public void onContract(int id);
    }

}
