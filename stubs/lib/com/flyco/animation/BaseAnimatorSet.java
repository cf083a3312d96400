/*
 * Stand-in for com.flyco.animation.BaseAnimatorSet (FlycoAnimation is served by no registry): an
 * animator set a subclass fills for a view and that the Flyco dialogs play when shown or dismissed.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;

    /** 为 view 填入动画 */
    public abstract void setAnimation(View view);

    /** 在 view 上播放，结束后运行 onEnd（可为空） */
    public void playOn(View view, final Runnable onEnd) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (onEnd != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animatorSet.start();
    }
}
