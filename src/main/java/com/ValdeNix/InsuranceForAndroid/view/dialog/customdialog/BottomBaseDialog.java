/*
 * A NewBaseDialog that sits at the bottom of the screen, full width and wrapping its content,
 * sliding up from the bottom edge on show. animateView, when given, is a view of the page that
 * is lifted along with the dialog and put back when it closes.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends NewBaseDialog<T> {
    private View animateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        this.animateView = animateView;
        widthScale = 1;
        showAnim(new NewBaseAnimatorSet() {
            @Override
            public void setAnimation(View view) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", dm.heightPixels, 0));
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ll_top.setGravity(Gravity.BOTTOM);
        if (animateView != null) {
            animateView.animate().translationY(-ll_control_height.getHeight() / 4f).setDuration(200).start();
        }
    }

    @Override
    public void dismiss() {
        if (animateView != null) {
            animateView.animate().translationY(0).setDuration(200).start();
        }
        super.dismiss();
    }
}
