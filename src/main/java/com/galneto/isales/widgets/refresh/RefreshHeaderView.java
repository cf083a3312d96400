/*
 * Header shown above pulled content: it inflates its own image and text views, then updates them
 * from the PtrUIHandler callbacks the refresh layout sends. Reset and prepare show the pull hint.
 * Begin starts the RefreshView animation with a loading text, and complete stops it with a done
 * text. Position changes switch the hint when the pull crosses the refresh offset.
 */
package com.galneto.isales.widgets.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部
 */
public class RefreshHeaderView extends LinearLayout implements PtrUIHandler {
    private View mView;
    private Context mContext;
    private RefreshView mRefreshImageView;
    private AnimationDrawable mAnimationDrawable;
    private TextView mRefreshTextVew;

    public RefreshHeaderView(Context context) {
        super(context);
        initViews();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    protected void initViews() {
        mContext = getContext();
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_header, this);
        mRefreshImageView = (RefreshView) mView.findViewById(R.id.ivRefreshImage);
        mRefreshTextVew = (TextView) mView.findViewById(R.id.tvRefreshText);

        mRefreshImageView.setOriginalImage(R.mipmap.ic_load_1);
        mRefreshImageView.setUltimateColor(Color.parseColor("#2FAFFF"));
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        mRefreshTextVew.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        mRefreshTextVew.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        mRefreshImageView.startRefreshing();
        mRefreshTextVew.setText("拼命加载中...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        mRefreshImageView.stopRefreshing();
        mRefreshTextVew.setText("加载完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only threshold crossings change the text. With an offset of 100, moving from 105 to 95
        // restores the pull hint, and moving from 95 to 105 shows the release hint; positions that
        // stay on one side leave the text alone.
        final int mOffsetToRefresh = ptrFrameLayout.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // 默认状态
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                mRefreshTextVew.setText("下拉刷新");
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // 释放刷新状态
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE && !ptrFrameLayout.isPullToRefresh()) {
                mRefreshTextVew.setText("释放刷新");
            }
        }
    }
}
