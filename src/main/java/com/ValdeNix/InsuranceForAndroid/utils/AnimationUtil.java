/*
 * Horizontal slides for swapping two panels: moveToViewLeft brings a view in from the right edge
 * to its place, moveToViewRight moves it from its place out past the right edge.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static Animation moveToViewLeft(long duration) {
        return slide(1.0f, 0.0f, duration);
    }

    public static Animation moveToViewRight(long duration) {
        return slide(0.0f, 1.0f, duration);
    }

    private static Animation slide(float fromX, float toX, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }
}
