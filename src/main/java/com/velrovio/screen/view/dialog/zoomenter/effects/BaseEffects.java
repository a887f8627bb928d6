/*
 * Entrance animation of a dialog's content view: subclasses add their animators to the set in
 * setupAnimation; the dialog's pixel size is available as mWidth / mHeight.
 */
package com.velrovio.screen.view.dialog.zoomenter.effects;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseEffects {
    private static final int DURATION = 400;

    protected long mDuration = DURATION;
    protected int mWidth;
    protected int mHeight;
    private final AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view, AnimatorSet animatorSet);

    public void start(View view) {
        if (view == null) {
            return;
        }
        setupAnimation(view, mAnimatorSet);
        mAnimatorSet.setDuration(Math.abs(mDuration));
        mAnimatorSet.start();
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setmWidth(int width) {
        this.mWidth = width;
    }

    public void setmHeight(int height) {
        this.mHeight = height;
    }
}
