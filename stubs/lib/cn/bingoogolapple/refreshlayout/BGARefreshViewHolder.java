/*
 * Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (the served bga-refreshlayout
 * 1.1.7 lacks setOriginalBitmap and needs android.support): supplies the refresh header and the
 * load-more footer a BGARefreshLayout shows.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    abstract View getRefreshHeaderView();

    /** 加载更多时底部显示的视图，不能加载更多时为空 */
    View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) return null;
        TextView footer = new TextView(mContext);
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        return footer;
    }
}
