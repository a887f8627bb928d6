/*
 * Show or dismiss animation of a NewBaseDialog, on the nineoldandroids animators: subclasses add
 * their animators to animatorSet in setAnimation; playOn resets the view, runs the set for
 * duration ms and reports to the listener.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

public abstract class NewBaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    /**
     * An optional outside listener. playOn wraps it in a null-checked nineoldandroids listener, so
     * it may be left null.
     */
    private AnimatorListener listener;

    public abstract void setAnimation(View view);

    /**
     * Puts every property an animation may have changed back to its neutral value. A view reused
     * after an earlier show or dismiss then does not start from where that animation left it, for
     * example at alpha 0 or translationY at the screen height.
     */
    public static void reset(View view) {
        ViewHelper.setAlpha(view, 1);
        ViewHelper.setScaleX(view, 1);
        ViewHelper.setScaleY(view, 1);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setTranslationY(view, 0);
        ViewHelper.setRotation(view, 0);
        ViewHelper.setRotationY(view, 0);
        ViewHelper.setRotationX(view, 0);
    }

    /**
     * Returns this so the call can be chained where the set is created.
     */
    public NewBaseAnimatorSet listener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        reset(view);
        // A fresh set for each call, because setAnimation adds to animatorSet and reusing the old
        // set would pile up animators from earlier plays.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        // Set after setAnimation so this one duration overrides any per-animator duration the
        // subclass gave.
        animatorSet.setDuration(duration);
        // The wrapper reads the listener field at each event, so a listener set after playOn has
        // started still receives the later callbacks.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (listener != null) {
                    listener.onAnimationStart(animator);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) {
                    listener.onAnimationEnd(animator);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (listener != null) {
                    listener.onAnimationCancel(animator);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (listener != null) {
                    listener.onAnimationRepeat(animator);
                }
            }
        });
        animatorSet.start();
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);

        void onAnimationRepeat(Animator animator);
    }
}
