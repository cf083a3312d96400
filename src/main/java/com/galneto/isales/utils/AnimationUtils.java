/*
 * Pulses one ImageButton by scaling it from 1 to 1.15 and back, repeating; start builds and runs
 * the animation, and close cancels it and restores normal scale.
 */
package com.galneto.isales.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageButton;

/**
 * 按钮呼吸动画：start 开始循环缩放，close 停止并还原
 */
public class AnimationUtils {

    private ImageButton mButton;
    private AnimatorSet mAnimatorSet;

    public AnimationUtils(ImageButton button) {
        mButton = button;
    }

    public void start() {
        // If a set is already running, start returns at once instead of stacking a second set.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) return;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mButton, "scaleX", 1f, 1.15f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mButton, "scaleY", 1f, 1.15f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSet = new AnimatorSet();
        // In each 1200 ms cycle the button grows to 1.15 and shrinks back, both axes together,
        // repeating until close.
        mAnimatorSet.setDuration(1200);
        mAnimatorSet.playTogether(scaleX, scaleY);
        mAnimatorSet.start();
    }

    public void close() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        mButton.setScaleX(1f);
        mButton.setScaleY(1f);
    }
}
