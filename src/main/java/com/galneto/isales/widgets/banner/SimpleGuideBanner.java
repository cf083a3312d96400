/*
 * Shows a sequence of full-page guide images with a jump button that appears only on the last
 * page. The base indicator banner calls onCreateItemView for each page. That method inflates the
 * layout, loads the page's Integer item into the image through Glide, and wires the button to the
 * listener registered with setOnJumpClickL.
 */
package com.galneto.isales.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class SimpleGuideBanner extends BaseIndicatorBanner<Integer, SimpleGuideBanner> {
    private OnJumpClickL onJumpClickL;

    public SimpleGuideBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Passes false to the base banner's bar-on-last-page setting, so the last page is shown
        // without the bar that the other pages carry.
        setBarShowWhenLast(false);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_guide, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        TextView tvJump = (TextView) inflate.findViewById(R.id.tv_jump);

        Integer dataBean = mDatas.get(position);

        // Only the final item gets a visible jump button; for example, with 4 items, only position
        // 3 shows it.
        tvJump.setVisibility(position == mDatas.size() - 1 ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(dataBean).into(iv);

        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so a tap made before setOnJumpClickL is called does
                // nothing.
                if (onJumpClickL != null) {
                    onJumpClickL.onJumpClick();
                }
            }
        });

        return inflate;
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    public interface OnJumpClickL {
        void onJumpClick();
    }
}
