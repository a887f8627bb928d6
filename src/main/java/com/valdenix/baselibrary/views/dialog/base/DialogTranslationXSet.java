package com.valdenix.baselibrary.views.dialog.base;

import android.animation.ObjectAnimator;
import android.view.View;

/** Slides the dialog content in from the left edge of the screen. */
public class DialogTranslationXSet extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        float from = -view.getResources().getDisplayMetrics().widthPixels;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", from, 0f));
    }
}
