/*
 * Dialog enter: grows from half size while fading in.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.BaseAnimatorSet;

public class ZoomInEnter extends BaseAnimatorSet {
    public ZoomInEnter() {
        // Shortens the 500 ms default to 200 ms; playOn sets this on the set after setAnimation.
        duration = 200;
    }

    @Override
    public void setAnimation(View view) {
        // Runs together on playOn's fresh set, taking the view from half size and invisible to
        // full size and opaque.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
