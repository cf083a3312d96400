/*
 * Stand-in for cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder (the served
 * bga-refreshlayout 1.1.7 lacks setOriginalBitmap and needs android.support): the refresh header is
 * the given bitmap tinted with the ultimate colour.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

public class BGAMoocStyleRefreshViewHolder extends BGARefreshViewHolder {

    private final ImageView mIvHeader;

    public BGAMoocStyleRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        mIvHeader = new ImageView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mIvHeader.setPadding(pad, pad, pad, pad);
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        mIvHeader.setImageBitmap(originalBitmap);
    }

    public void setUltimateColor(int ultimateColor) {
        mIvHeader.setColorFilter(ultimateColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    View getRefreshHeaderView() {
        return mIvHeader;
    }
}
