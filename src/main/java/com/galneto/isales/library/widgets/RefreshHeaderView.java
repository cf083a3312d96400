/*
 * A header view for a PtrFrameLayout pull-to-refresh container. It inflates layout_refresh_header,
 * sets up an ArthurRefreshView icon, and updates a status label as the framework calls the
 * PtrUIHandler callbacks. Reset and prepare show the pull text. Crossing the refresh offset while
 * dragging switches between the pull and release texts. Refresh begin starts the icon and
 * completion stops it.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.library.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshHeaderView extends LinearLayout implements PtrUIHandler {

    /**
     * These four constants are the only texts the status label ever shows.
     */
    private static final String RES_PULLDOWN = "\u4e0b\u62c9\u5237\u65b0";
    private static final String RES_REFRESHING = "\u62fc\u547d\u52a0\u8f7d\u4e2d...";
    private static final String RES_REFRESHCOMPLETE = "\u52a0\u8f7d\u5b8c\u6210";
    private static final String RES_RELEASE = "\u91ca\u653e\u5237\u65b0";

    private Context mContext;
    private View mView;
    private ArthurRefreshView mRefreshImageView;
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
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the header's own children.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_header, this);
        mRefreshImageView = mView.findViewById(R.id.ivRefreshImage);
        mRefreshTextVew = mView.findViewById(R.id.tvRefreshText);
        // The icon's image and color are set once here, before any refresh can call
        // startRefreshing.
        mRefreshImageView.setOriginalImage(R.mipmap.ic_load_logo);
        mRefreshImageView.setUltimateColor(Color.parseColor("#2FAFFF"));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Both reset and prepare show RES_PULLDOWN, so each pull cycle starts from the same label.
        mRefreshTextVew.setText(RES_PULLDOWN);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mRefreshTextVew.setText(RES_PULLDOWN);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // startRefreshing here is paired with stopRefreshing in onUIRefreshComplete.
        mRefreshImageView.startRefreshing();
        mRefreshTextVew.setText(RES_REFRESHING);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mRefreshImageView.stopRefreshing();
        mRefreshTextVew.setText(RES_REFRESHCOMPLETE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The current and last positions are compared so that the label changes only at the moment
        // the header crosses the offset, not on every move.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPosY();
        final int lastPos = indicator.getLastPosY();

        // Example with an offset of 100: last 105 and current 98 means the header moved back above
        // the threshold, so a drag still in PREPARE shows the pull text again.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                mRefreshTextVew.setText(RES_PULLDOWN);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                // In pull-to-refresh mode the release text is not shown.
                if (!frame.isPullToRefresh()) {
                    mRefreshTextVew.setText(RES_RELEASE);
                }
            }
        }
    }
}
