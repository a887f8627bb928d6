/*
 * The entrance animation of a dialog fragment (BaseDialog.withEffect). Subclasses build the
 * animators from the view and its measured width and height.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.effects;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseEffects {
    protected long mDuration = 400;
    protected int mWidth;
    protected int mHeight;

    protected abstract void setupAnimation(AnimatorSet animatorSet, View view);

    public void start(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        setupAnimation(animatorSet, view);
        animatorSet.setDuration(mDuration);
        animatorSet.start();
    }

    public BaseEffects setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }
}
