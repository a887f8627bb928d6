/*
 * An enter/exit animation for the BaseDialog content view: subclasses add their animators to
 * animatorSet in setAnimation; playOn resets the view, plays them and reports to the listener.
 */
package com.valdenix.baselibrary.views.dialog.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 300;
    protected AnimatorSet animatorSet;

    protected abstract void setAnimation(View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }
}
