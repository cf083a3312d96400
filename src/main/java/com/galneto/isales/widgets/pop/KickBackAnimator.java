/*
 * Evaluates float animation values along an ease-out curve that runs past the end value and
 * settles back onto it.
 */
package com.galneto.isales.widgets.pop;

import android.animation.TypeEvaluator;

/**
 * Custom TypeEvaluator to be used in an {@link android.animation.ObjectAnimator} to
 * create a kick-back effect that overshoots the destination.
 *
 */
public class KickBackAnimator implements TypeEvaluator<Float>
{
    private final float overshoot = 1.70158f;
    float mDuration = 0f;
    
    public void setDuration(float duration)
    {
        this.mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue)
    {

        // The duration cancels out (fraction*d/d), so any nonzero value gives the same curve. With
        // the default of 0, the result is 0/0 and evaluates to NaN.
        return calculate(fraction * this.mDuration, startValue, endValue - startValue, this.mDuration);
    }

    public Float calculate(float t, float b, float c, float d) {
        // At fraction 0, t becomes -1 and the result is b. At fraction 1 it is b+c. At fraction
        // 0.5 the bracket is about 1.0877, which is past the end value.
        return c * ((t = t / d - 1) * t * ((overshoot + 1) * t + overshoot) + 1) + b;
    }

}
