/*
 * Builds one labelled horizontal bar from an inflated layout holding a name text, a progress bar
 * and a number text, and offers setters that style each part. setChartType pairs a bar drawable
 * with a matching number color, and setCurrentNumber shows the value at once while NumberEvaluator
 * drives the bar's secondary progress up from 0 over one second. The percent flag is shared state
 * read whenever number text is written, so setPercentMode must come before setNumber or
 * setCurrentNumber. Likewise setMaxNumber should come before setCurrentNumber, because the bar
 * clamps its progress to its max.
 */
package com.galneto.isales.widgets.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;

/**
 * 横向柱状图
 */
public class HorizontalColumnChart extends LinearLayout {
    /**
     * Root of the inflated layout; the three child views below are looked up from it once in
     * initView and reused by every setter.
     */
    private View mView;
    private Context mContext;
    /**
     * Read only when number text is written, so changing it does not alter text already shown.
     */
    private boolean isPercentMode = false;    //是否为百分比模式，默认不使用
    private TextView tvName;
    private ProgressBar mProgress;
    private TextView tvNumber;
    /**
     * Type codes accepted by setChartType; any other value falls back to the blue style.
     */
    public static final int TYPE_VIOLET = 1;        //紫色
    public static final int TYPE_YELLOW = 2;        //黄色
    public static final int TYPE_BLUE = 3;                //蓝色
    public static final int TYPE_WATHET = 4;            //水绿色
    public static final int TYPE_GREEN = 5;                //绿色
    public static final int TYPE_PINK = 6;                //粉红色
    public static final int TYPE_DEEP_VIOLET = 7;        //深紫色

    public HorizontalColumnChart(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalColumnChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalColumnChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;

        // Passing this as parent with attachToRoot false keeps the layout params declared in the
        // XML root, and the explicit addView then attaches it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_horizontal_coulmn_chart, this, false);
        tvName = mView.findViewById(R.id.tvName);
        mProgress = mView.findViewById(R.id.mProgress);
        tvNumber = mView.findViewById(R.id.tvNumber);

        addView(mView);
    }

    /**
     * 设置名称字段
     */
    public void setTitle(String name) {
        // The concatenation turns a null name into the text "null" instead of passing null to
        // setText.
        tvName.setText(name + "");
    }

    /**
     * 设置名称字段长度
     */
    public void setTitleSolidLenth(int length) {
        // Density is cast to int before multiplying, so on a 2.75 density screen a length of 60
        // gives 120 px; on devices whose model string contains "MI" that becomes 240.
        int htvprogressValue_default = length * (int) DensityUtils.getDensity(mContext);
        if (Build.MODEL.contains("MI")) {
            htvprogressValue_default = length * (int) DensityUtils.getDensity(mContext) * 2;
        }
        // Setting min and max width to the same value fixes the name's width whatever the text
        // length.
        tvName.setMaxWidth(htvprogressValue_default);
        tvName.setMinWidth(htvprogressValue_default);
    }

    /**
     * 设置名称字段大小(单位为sp)
     */
    public void setTitleSize(int size) {
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置名称字段颜色
     */
    public void setTitleColor(int color) {
        tvName.setTextColor(color);
    }

    /**
     * 设置名称的layout_width属性
     *
     * @param width dp
     */
    public void setTitleLayoutWidth(int width) {
        // The dp value is converted to pixels before it is written into the existing layout
        // params.
        tvName.getLayoutParams().width = DensityUtils.dip2px(mContext, width);
    }

    /**
     * 设置数值字段
     */
    public void setNumber(Object number) {
        // Example: 45 in percent mode shows "45%", otherwise "45"; a null number shows "null".
        tvNumber.setText(number + (isPercentMode ? "%" : ""));
    }

    /**
     * 设置数值字段大小(单位为sp)
     */
    public void setNumberSize(int size) {
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置数值字段颜色
     */
    public void setNumberColor(int color) {
        tvNumber.setTextColor(color);
    }

    /**
     * 设置进度条图片及数值颜色
     */
    public void setChartType(int type) {
        // Each case sets both the bar drawable and the number color, so it overrides an earlier
        // setNumberColor; call setNumberColor afterwards to keep a custom color.
        switch (type) {
            case TYPE_VIOLET:    //紫色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_violet));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_B6B8DE));
                break;
            case TYPE_YELLOW:    //黄色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_yellow));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_FED857));
                break;
            case TYPE_BLUE:        //蓝色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_blue));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_8BB8EA));
                break;
            case TYPE_WATHET:    //水绿色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_wathet));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_64D0E4));
                break;
            case TYPE_GREEN:    //绿色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_green));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_96E2C0));
                break;
            case TYPE_PINK:        //粉红色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_pink));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_ED9CAD));
                break;
            case TYPE_DEEP_VIOLET:    //深紫色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_deep_violet));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_C1A5B8));
                break;
            default:            //默认为蓝色
                mProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.column_chart_color_blue));
                tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.chart_color_8BB8EA));
                break;
        }
    }

    /**
     * The result scales endValue by fraction and truncates toward zero, which fits
     * setCurrentNumber always animating from 0: endValue 80 at fraction 0.5 gives 40. Both values
     * must be Integer or the casts throw ClassCastException.
     */
    public class NumberEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            int position1 = (Integer) startValue;
            int position2 = (Integer) endValue;

            return (int) (position2 * fraction);
        }
    }

    /**
     * 设置最大值
     */
    public void setMaxNumber(int maxNumber) {
        // Sets the scale for the secondary progress written by setCurrentNumber; a ProgressBar's
        // max defaults to 100.
        mProgress.setMax(maxNumber);
    }

    /**
     * 设置当前值(默认会以1秒的速度进行加载到指定数值)
     */
    public void setCurrentNumber(int currentNumber) {
        // The number text jumps to its final value immediately while only the bar animates.
        tvNumber.setText(currentNumber + (isPercentMode ? "%" : ""));
        // The boxed ints 0 and currentNumber are passed so the evaluator's Integer casts succeed.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new NumberEvaluator(), 0, currentNumber);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // Only the secondary progress is animated; the primary progress is never set in
                // this class.
                mProgress.setSecondaryProgress(value);
            }
        });
        // Runs for 1000 ms with ValueAnimator's default accelerate-decelerate interpolator, so the
        // fill eases in and out rather than growing linearly.
        valueAnimator.setDuration(1000).start();
    }

    /**
     * 设置是否为百分比模式
     */
    public void setPercentMode(boolean isPercentMode) {
        // Affects only text set after this call.
        this.isPercentMode = isPercentMode;
    }
}
