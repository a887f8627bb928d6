/*
 * Entrance animation that swings the view in around its X axis while fading it in, with both
 * animators running together over the duration set in the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FlipVerticalSwingEnter extends NewBaseAnimatorSet {

    public FlipVerticalSwingEnter() {
        duration=1000;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90, -10, 10, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 0.5f, 0.75f, 1f)
        );
    }
}
