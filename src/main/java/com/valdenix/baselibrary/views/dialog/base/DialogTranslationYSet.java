package com.valdenix.baselibrary.views.dialog.base;

import android.animation.ObjectAnimator;
import android.view.View;

/** Drops the dialog content in from above the top of the screen. */
public class DialogTranslationYSet extends BaseAnimatorSet {
    @Override
    protected void setAnimation(View view) {
        float from = -view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0f));
    }
}
