/*
 * Dialog exit: shrinks to a third while fading out.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.BaseAnimatorSet;

public class ZoomOutExit extends BaseAnimatorSet {
    public ZoomOutExit() {
        // Shortens the 500 ms default of BaseAnimatorSet to 200 ms, which playOn applies to the
        // whole set after setAnimation has filled it.
        duration = 200;
    }

    @Override
    public void setAnimation(View view) {
        // All three run in parallel, so the view ends at 0.3 scale and fully transparent.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
