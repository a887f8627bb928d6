/*
 * Item animator that slides removed items up and out and brings added items down into place. Both
 * directions move 30% of the item's height while fading, and the timing, interpolator and
 * listeners come from BaseItemAnimator.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 动画
 */
public class TransInDownAnimator extends BaseItemAnimator {

    public TransInDownAnimator() {
    }

    public TransInDownAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .translationY(-holder.itemView.getHeight() * 0.3f)
                .alpha(0)
                .setDuration(getRemoveDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Sets the start state that the add animation runs from; for a 200-pixel item that is
        // translationY -60 and alpha 0.
        View itemView = holder.itemView;
        itemView.setTranslationY(-itemView.getHeight() * 0.3f);
        holder.itemView.setAlpha(0);
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        // Animates back to translationY 0 and full alpha, undoing preAnimateAddImpl.
        ViewCompat.animate(holder.itemView)
                .translationY(0)
                .alpha(1.0f)
                .setDuration(getAddDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultAddVpaListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }
}
