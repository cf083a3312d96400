/*
 * Stand-in for com.flyco.banner.widget.Banner.BaseIndicatorBanner (FlycoBanner is served by no
 * registry): a ViewPager over mDatas whose pages the subclass builds (onCreateItemView), with a bar
 * of indicator dashes at the bottom that follows the page; optional auto scroll every 5 seconds.
 */
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends FrameLayout {

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private final ViewPager mViewPager;
    private final LinearLayout mLlBar;
    private boolean mBarShowWhenLast = true;
    private boolean mAutoScrollEnable = true;
    private int mSelectColor = 0xffffffff;
    private int mUnselectColor = 0x88ffffff;
    private float mCornerRadius, mIndicatorWidth = 6, mIndicatorHeight = 6;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            // This stub fixes the auto-scroll period at 5000 ms, whereas FlycoBanner lets setDelay
            // and setPeriod change the timing.
            postDelayed(this, 5000);
        }
    };

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(-1, -1));
        mLlBar = new LinearLayout(context);
        mLlBar.setGravity(Gravity.CENTER);
        addView(mLlBar, new LayoutParams(-1, -2, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar(position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    public void setBarShowWhenLast(boolean isBarShowWhenLast) {
        mBarShowWhenLast = isBarShowWhenLast;
    }

    public T setSource(List<E> list) {
        mDatas = list;
        return (T) this;
    }

    public T setIndicatorSelectColor(int selectColor) {
        mSelectColor = selectColor;
        return (T) this;
    }

    public T setIndicatorUnselectColor(int unselectColor) {
        mUnselectColor = unselectColor;
        return (T) this;
    }

    public T setIndicatorCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return (T) this;
    }

    public T setIndicatorWidth(float indicatorWidth) {
        mIndicatorWidth = indicatorWidth;
        return (T) this;
    }

    public T setIndicatorHeight(float indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        return (T) this;
    }

    public T barPadding(float left, float top, float right, float bottom) {
        mLlBar.setPadding(dp(left), dp(top), dp(right), dp(bottom));
        return (T) this;
    }

    public T setAutoScrollEnable(boolean isAutoScrollEnable) {
        mAutoScrollEnable = isAutoScrollEnable;
        return (T) this;
    }

    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = onCreateItemView(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mLlBar.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(mIndicatorWidth), dp(mIndicatorHeight));
            lp.leftMargin = lp.rightMargin = dp(4);
            mLlBar.addView(new View(mContext), lp);
        }
        updateBar(mViewPager.getCurrentItem());
        removeCallbacks(mScrollTask);
        if (mAutoScrollEnable) postDelayed(mScrollTask, 5000);
    }

    private void updateBar(int position) {
        for (int i = 0; i < mLlBar.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp(mCornerRadius));
            drawable.setColor(i == position ? mSelectColor : mUnselectColor);
            mLlBar.getChildAt(i).setBackground(drawable);
        }
        mLlBar.setVisibility(!mBarShowWhenLast && position == mDatas.size() - 1 ? GONE : VISIBLE);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScrollTask);
    }
}
