/*
 * Footer of a load-more list. A subclass draws its three states (loading, retry, end) and says
 * whether reaching it should load the next page.
 */
package com.galneto.isales.library.widgets.loadmore;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class LoadMoreView extends FrameLayout {

    public LoadMoreView(Context context) {
        super(context);
    }

    /** 加载中 */
    public abstract void showLoading();

    /** 加载失败，点击重试 */
    public abstract void showRetry();

    /** 没有更多 */
    public abstract void showEnd();

    /** 显示到底部时是否加载下一页 */
    public abstract boolean isLoadMoreEnable();

    public abstract void setOnRetryClickListener(OnRetryClickListener listener);
}
