/*
 * Callback that runs when the list should load more items.
 */
package com.galneto.isales.widgets.haorefresh;

public interface LoadMoreListener {
    //加载更多时回调
    void onLoadMore();
}
