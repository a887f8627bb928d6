/*
 * Entrance effects a BaseDialog can be given with withEffect; getAnimator builds a fresh animation.
 */
package com.velrovio.screen.view.dialog.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.velrovio.screen.view.dialog.zoomenter.effects.BaseEffects;

public enum Effectstype {
    /** Grows from half size while fading in. */
    ZoomEnter;

    public BaseEffects getAnimator() {
        return new BaseEffects() {
            @Override
            protected void setupAnimation(View view, AnimatorSet animatorSet) {
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
            }
        };
    }
}
