/*
 * Shows a full-screen loading overlay with a rotating icon and a hint line. The two shorter
 * constructors tint ic_login_logo with #D5D5D5 and supply a default hint before delegating to the
 * full constructor. The rotation runs only while the popup is shown: showAtLocation starts it and
 * dismiss clears it. show places the window at the parent's origin with no gravity.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.navigation.ArthurNavigationHelper;

/**
 * 加载框----默认使用app的logo
 */
public class LoadPopupWindow extends PopupWindow {
    private Context mContext;
    private View mView;

    private ImageView ivLoadIcon;
    private TextView tvLoadHint;

    /**
     * A single Animation instance is reused on every show, with a linear interpolator for constant
     * speed.
     */
    private Animation mRotateAnim;//旋转动画

    public LoadPopupWindow(Context context) {
        this(context, getIcon(context, R.mipmap.ic_login_logo, Color.parseColor("#D5D5D5")), "加载中...");
    }

    public LoadPopupWindow(Context context, String hint) {
        this(context, getIcon(context, R.mipmap.ic_login_logo, Color.parseColor("#D5D5D5")), hint);
    }

    /**
     * A null icon or an empty hint leaves that view with whatever the layout already sets.
     */
    public LoadPopupWindow(Context context, Bitmap bitmapIcon, String hint) {
        this.mView = LayoutInflater.from(context).inflate(R.layout.layout_load_pw, null, false);

        ivLoadIcon = (ImageView) mView.findViewById(R.id.ivLoadIcon);
        tvLoadHint = (TextView) mView.findViewById(R.id.tvLoadHint);

        //设置图标
        if (bitmapIcon != null)
            ivLoadIcon.setImageBitmap(bitmapIcon);
        //设置内容
        if (!TextUtils.isEmpty(hint))
            tvLoadHint.setText(hint);

        //加载旋转动画文件
        mRotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        //设置动画插值器
        mRotateAnim.setInterpolator(new LinearInterpolator());

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(mView);
    }

    /**
     * 获取app logo--根据颜色着色
     *
     * @param color 着色使用的单色
     */
    public static Bitmap getIcon(Context context, int resId, int color) {
        Drawable drawable = context.getResources().getDrawable(resId);
        return ArthurNavigationHelper.drawableToBitmap(ArthurNavigationHelper.getTintDrawable(drawable, color, false));
    }

    public void show(View parent) {
        this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * show calls this override, so both ways of showing start the rotation.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //开始动画
        ivLoadIcon.startAnimation(mRotateAnim);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Clearing the animation stops the rotation while the popup is closed. The next showAtLocation
     * restarts it with the same Animation.
     */
    @Override
    public void dismiss() {
        //结束动画
        ivLoadIcon.clearAnimation();
        super.dismiss();
    }
}
