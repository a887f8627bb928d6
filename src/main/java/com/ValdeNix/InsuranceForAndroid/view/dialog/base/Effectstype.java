/*
 * The entrance effects a dialog fragment can play; getAnimator gives a fresh animator each time.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.effects.BaseEffects;

/**
 * Every call to getAnimator builds a new anonymous BaseEffects, so two dialogs showing the same
 * effect share no animator state.
 */
public enum Effectstype {
    ZoomIn {
        @Override
        public BaseEffects getAnimator() {
            return new BaseEffects() {
                @Override
                protected void setupAnimation(AnimatorSet animatorSet, View view) {
                    // The same scale-and-fade as ZoomInEnter, but its length comes from
                    // BaseEffects.mDuration (400 ms unless setDuration changes it).
                    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                            ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                }
            };
        }
    },
    SlideBottom {
        @Override
        public BaseEffects getAnimator() {
            return new BaseEffects() {
                @Override
                protected void setupAnimation(AnimatorSet animatorSet, View view) {
                    // Starts mHeight px below its place and slides to 0. mHeight stays 0 unless
                    // setmHeight was called before start, in which case the view only fades in.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", mHeight, 0),
                            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                }
            };
        }
    };

    public abstract BaseEffects getAnimator();
}
