/*
 * Called when the retry footer of a load-more list is tapped.
 */
package com.galneto.isales.library.widgets.loadmore;

public interface OnRetryClickListener {
    void onRetryClick();
}
