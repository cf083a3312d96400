/*
 * Small popup with two actions, one for the agency order and one for the insurance order, shown
 * centred above an anchor view. Each button closes the popup and then reports its choice through
 * OnGenerateListener: true for agency, false for insurance. setHintText records in key1/key2
 * whether each order type applies and sets the matching button to an enabled or "none" state.
 * setEnabled then updates only the buttons whose flag is true, so call setHintText first when an
 * order type may be absent. onXinCheXian can hide the insurance button entirely.
 */
package com.galneto.isales.widgets.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;

public class OrderPopup extends PopupWindow {
    private Context mContext;
    private int mWidth;
    private int mHeight;
    private Button btnAgency,btnInsurance;
    private OnGenerateListener mOnGenerateListener;
    private View vLine;
    /**
     * Flags set by setHintText. Both start true, so setEnabled updates both buttons even if
     * setHintText is never called.
     */
    private boolean key1 = true,key2 = true;

    /**
     * The context must be an Activity, because it is cast to one below; any other Context throws
     * ClassCastException.
     */
    public OrderPopup(Context context) {
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_order_layout, null);

        // 设置弹出窗体可点击
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Fixed size of 125 by 100 dp, converted to pixels. show() uses the resulting width and
        // height to place the popup.
        mWidth = DensityUtils.dip2px(mContext,125.0F);
        mHeight = DensityUtils.dip2px(mContext,100.0F);

        // 设置弹出窗体的宽
        this.setWidth(mWidth);
        // 设置弹出窗体的高
        this.setHeight(mHeight);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他点击背景不消失的模式下不用设置
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        btnAgency = (Button) getContentView().findViewById(R.id.btnAgency);
        btnInsurance = (Button) getContentView().findViewById(R.id.btnInsurance);
        btnAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the listener runs.
                if (isShowing()) {
                    dismiss();
                }
                if (mOnGenerateListener != null){
                    mOnGenerateListener.onGenerate(true);
                }

            }
        });

        btnInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
                if (mOnGenerateListener != null){
                    mOnGenerateListener.onGenerate(false);
                }
            }
        });
    }

    /**
     * A status of 0 enables the button with its submit label and the first colour. Any other value
     * disables it with the already-submitted label and the second colour. A button whose key flag
     * is false is left unchanged and keeps the "none" state from setHintText. Example: after
     * setHintText(true, false), setEnabled(1, 0) marks the agency button as submitted and leaves
     * the insurance button disabled as absent.
     */
    public void setEnabled(int status1,int status2){
        if(key1){
            if(0 == status1){
                btnAgency.setEnabled(true);
                btnAgency.setText("提交代办单");
                btnAgency.setTextColor(Color.parseColor("#2FAFFF"));
            }else{
                btnAgency.setEnabled(false);
                btnAgency.setText("已提交代办单");
                btnAgency.setTextColor(Color.parseColor("#666666"));
            }
        }
        if (key2){
            if (0 == status2){
                btnInsurance.setEnabled(true);
                btnInsurance.setText("提交保险单");
                btnInsurance.setTextColor(Color.parseColor("#2FAFFF"));
            }else{
                btnInsurance.setEnabled(false);
                btnInsurance.setText("已提交保险单");
                btnInsurance.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    public void setHintText(boolean key1,boolean key2){
        // The flags are stored before the buttons change, so later setEnabled calls respect them.
        // True resets a button to its enabled submit state; false disables it with the no-order
        // label.
        this.key1 = key1;
        this.key2 = key2;
        if(key1){
            btnAgency.setEnabled(true);
            btnAgency.setText("提交代办单");
            btnAgency.setTextColor(Color.parseColor("#2FAFFF"));
        }else{
            btnAgency.setEnabled(false);
            btnAgency.setText("无代办单");
            btnAgency.setTextColor(Color.parseColor("#666666"));
        }
        if (key2){
            btnInsurance.setEnabled(true);
            btnInsurance.setText("提交保险单");
            btnInsurance.setTextColor(Color.parseColor("#2FAFFF"));
        }else{
            btnInsurance.setEnabled(false);
            btnInsurance.setText("无保险单");
            btnInsurance.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * True hides the insurance button and the divider view when present; false shows them again.
     */
    public void onXinCheXian(boolean key){
        if (btnInsurance != null){
            btnInsurance.setVisibility(key ? View.GONE : View.VISIBLE);
        }
        if (vLine != null){
            vLine.setVisibility(key ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示popupWindow
     *
     * @param view 在view上方显示
     */
    public void show(View view) {
        // Calling show while the popup is visible closes it instead, so repeated taps on the
        // anchor toggle it.
        if (!isShowing()) {
            //获得view在屏幕上的位置坐标
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Example: with a popup width of 250 px and an anchor 150 px wide at x=100, left is 50
            // and the popup opens at x=50, centred over the anchor. y is the anchor's top minus
            // the popup height, so the popup's bottom edge meets the anchor's top. The anchor must
            // already be measured; otherwise its measured width is 0 and the popup shifts left by
            // half its own width.
            int left = (getWidth() - view.getMeasuredWidth()) / 2;
            //设置显示在按钮的上面,同时水平居中
            this.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - left, location[1] - getHeight());
        } else {
            this.dismiss();
        }
    }

    public interface OnGenerateListener {
        /**
         * isAgency is true from the agency button and false from the insurance button.
         */
        void onGenerate(boolean isAgency);
    }

    public void setOnGenerateListener(OnGenerateListener listener){
        this.mOnGenerateListener = listener;
    }

}
