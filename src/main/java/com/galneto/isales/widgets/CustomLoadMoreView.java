/*
 * Footer view for a load-more list that switches a ViewFlipper between three states: loading,
 * retry and end. The LoadMoreView base drives it through showLoading, showRetry and showEnd, and
 * can ask isLoadMoreEnable whether loading may continue. A retry tap is passed to the most
 * recently set OnRetryClickListener. A grey-tinted logo spins while the window is visible.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.loadmore.LoadMoreView;
import com.galneto.isales.library.widgets.loadmore.OnRetryClickListener;
import com.galneto.isales.widgets.pop.LoadPopupWindow;

public class CustomLoadMoreView extends LoadMoreView {
    private ViewFlipper mViewFlipper;
    private TextView mMoreView;
    private ImageView ivLoadIcon;
    private TextView tvLoadHint;
    private Animation mRotateAnim;
    /**
     * May stay null; the retry click handler checks it before calling it.
     */
    private OnRetryClickListener mOnRetryClickListener;

    public CustomLoadMoreView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflates straight into this view (attachToRoot is true), so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_load_more, this, true);
        // Full width and content height, centred when the parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        mViewFlipper = (ViewFlipper) findViewById(R.id.default_loadmore_flipper);

        ivLoadIcon = findViewById(R.id.ivLoadIcon);
        tvLoadHint = findViewById(R.id.tvLoadHint);
        mMoreView = findViewById(R.id.default_loadmore_end);

        mRotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // Linear interpolation keeps the spin at a steady speed, with no easing at the start and
        // end of each cycle.
        mRotateAnim.setInterpolator(lin);

        // Loads the logo bitmap through LoadPopupWindow.getIcon, tinted light grey.
        ivLoadIcon.setImageBitmap(LoadPopupWindow.getIcon(context, R.mipmap.ic_login_logo, Color.parseColor("#D5D5D5")));
        findViewById(R.id.default_loadmore_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onRetryClick();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Child indexes follow the layout's child order: 0 is loading, 1 is retry, 2 is end.
        // Reordering the flipper's children breaks these three methods and isLoadMoreEnable.
        mViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showRetry() {
        mViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showEnd() {
        mViewFlipper.setDisplayedChild(2);
    }

    @Override
    public boolean isLoadMoreEnable() {
        // True only while child 0 is shown. For example, after showEnd it stays false until
        // showLoading switches back to the loading child.
        return mViewFlipper.getDisplayedChild() == 0;
    }

    @Override
    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mOnRetryClickListener = listener;
    }

    //窗口可见性变化时调用：窗口与加载图标均可见则开始旋转动画，否则清除动画
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Restarts the spin when the window becomes visible while the icon is shown, and clears
        // any running animation when the window or the icon is hidden.
        if (visibility == View.VISIBLE && ivLoadIcon.getVisibility() == View.VISIBLE) {
            ivLoadIcon.startAnimation(mRotateAnim);
        } else {
            ivLoadIcon.clearAnimation();
        }
    }

    /*
    true:加载数据是数据到最后一条数据，没有更多数据
    false:加载数据未到最后一条，加载时显示的数据
     */
    public void setMoreView(boolean over) {
        // An empty string blanks the end label but leaves it in the layout, so the footer keeps
        // its height.
        mMoreView.setText(over ? "没有更多了" : "");
    }

}
