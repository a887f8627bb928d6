package com.valdenix.baselibrary.views.dialog.base;

import android.animation.ObjectAnimator;
import android.view.View;

/** Grows the dialog content from half size while fading it in. */
public class DialogScaleXYSet extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
