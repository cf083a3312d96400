/*
 * An animator evaluator that expects Integer start and end values. Only the distance is scaled, so
 * start 10, end 4 and fraction 0.5 return 3.
 */
package com.galneto.isales.widgets.calendar;

import android.animation.TypeEvaluator;

/**
 * 返回起止值之差的绝对值乘以动画进度
 */
public class NumberEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Integer startInt = (Integer) startValue;
        Integer endInt = (Integer) endValue;
        if (startInt < endInt) {
            return (int) ((endInt - startInt) * fraction);
        }
        return (int) ((startInt - endInt) * fraction);
    }
}
