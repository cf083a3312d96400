/*
 * Full-screen popup with share and save buttons for the vehicle details screen. Each of the five
 * action buttons dismisses the popup and runs the same capture: it scrolls the details ScrollView
 * to the top, snapshots the activity, saves the image to a fixed file and shows a toast. The
 * cancel controls only dismiss. setBindingView must be called before any action button is tapped,
 * because the capture uses the activity and scroll view it stores.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.view.ViewUtils;

public class CarSourceShareDialog extends PopupWindow implements View.OnClickListener {
    private View mView;
    private CarSourceDetailsActivity activity;
    private ScrollView scrollView;
    /**
     * Set to 1 to 5 by the action buttons and 0 by the cancel controls; only the zero check is
     * used, to decide whether to capture.
     */
    private int isType;

    public CarSourceShareDialog(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_car_source_share, null, false);
        mView.findViewById(R.id.vCancel).setOnClickListener(this);
        mView.findViewById(R.id.btnCancel).setOnClickListener(this);
        mView.findViewById(R.id.btnWechatShare).setOnClickListener(this);
        mView.findViewById(R.id.btnQQShare).setOnClickListener(this);
        mView.findViewById(R.id.btnSaveShare).setOnClickListener(this);
        mView.findViewById(R.id.btnWeiXinCircle).setOnClickListener(this);
        mView.findViewById(R.id.btnQQzone).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mView);
    }

    public void setBindingView(CarSourceDetailsActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    public void show(View anchorView) {
        // Skips showing when the popup is already visible, so repeated calls do not stack.
        if (!isShowing())
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Every click dismisses the popup first, including the cancel controls.
        if (isShowing())
            dismiss();
        isType = 0;
        switch (view.getId()) {
            case R.id.btnWechatShare:
                isType = 1;
                break;
            case R.id.btnQQShare:
                isType = 2;
                break;
            case R.id.btnSaveShare:
                isType = 3;
                break;
            case R.id.btnWeiXinCircle:
                isType = 4;
                break;
            case R.id.btnQQzone:
                isType = 5;
                break;
        }
        if (isType != 0) {
            handleScreenshot();
        }
    }

    private void handleScreenshot() {
        ViewUtils.post(scrollView, new Runnable() {
            @Override
            public void run() {
                // The current offset is saved so the user's position is restored after the
                // capture: scrolled to 800 px, the view returns to 800.
                int old = scrollView.getScrollY();
                //将截屏的ScrollView滑动到顶部
                scrollView.scrollTo(0, 0);
                Bitmap bitmap = SnapUtils.snapShot(activity, false);
                scrollView.scrollTo(0, old);
                // The path is fixed, so each save overwrites the previous image.
                SnapUtils.saveBitmap(activity, bitmap, "/sdcard/sampledealer/car_source.jpg");
                ToastUtils.showToast(activity, "保存成功");
            }
        });
    }
}
