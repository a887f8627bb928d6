/*
 * Slides a view vertically in and out by animating its translationY across its measured height,
 * from above by default or from below when bottomToTop is set. Each phase notifies the stored
 * TransitionListener first and then the ITransition passed to that call, with pre, progress and
 * end callbacks. Show and hide each build a new ValueAnimator per call, using their own
 * interpolator and duration.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator

import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener

class MediaViewTransition(
    private val target: View,
    private val bottomToTop: Boolean = false,
    private val startTransitionInterpolator: Interpolator? = null,
    private val endTransitionInterpolator: Interpolator? = null,
    private val startTransitionDuration: Long = DEFAULT_TRANSITION_DURATION,
    private val endTransitionDuration: Long = DEFAULT_TRANSITION_DURATION
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    private var transitionListener: TransitionListener? = null

    override fun setTransitionListener(listener: TransitionListener) {
        this.transitionListener = listener
    }

    override fun startTransition(startTransition: ITransition?) {
        // Posting defers the show until after the target's pending layout, so measuredHeight
        // reflects a layout pass; hide is not posted and reads the height at once.
        target.post {
            runShowAnimation(startTransition)
        }
    }

    private fun runShowAnimation(startTransition: ITransition?) {
        transitionListener?.onShowPre()
        startTransition?.onShowPre()
        ValueAnimator.ofFloat(0F, 1F).setDuration(startTransitionDuration).apply {
            startTransitionInterpolator?.let { interpolator = it }
            // The height is read once per animation, so a later size change does not alter the
            // distance travelled.
            val yTo = target.measuredHeight
            addUpdateListener {
                val animProgress: Float = animatedFraction
                transitionListener?.onShowing(animProgress, 0, yTo)
                // Show moves from off-screen to zero: with height 800 and progress 0.25,
                // bottomToTop gives (1 - 0.25) * 800 = 600, otherwise (-1 + 0.25) * 800 = -600.
                val value =
                    (if (bottomToTop) 1 - animProgress else -1 + animProgress) * yTo
                target.translationY = value
                startTransition?.onShowing(animProgress, 0, yTo)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    transitionListener?.onShowEnd()
                    startTransition?.onShowEnd()
                }
            })
            start()
        }
    }

    override fun endTransition(endTransition: ITransition?) {
        transitionListener?.onHidePre()
        endTransition?.onHidePre()
        ValueAnimator.ofFloat(0F, 1F).setDuration(endTransitionDuration).apply {
            endTransitionInterpolator?.let { interpolator = it }
            val yTo = target.measuredHeight
            addUpdateListener {
                val animProgress = animatedFraction
                transitionListener?.onHiding(animProgress, 0, yTo)
                // Hide mirrors show and moves from zero outward: at progress 0.5 and height 800
                // the offset is 400 downward, or -400 upward.
                val value =
                    (if (bottomToTop) animProgress else -animProgress) * yTo
                target.translationY = value
                endTransition?.onHiding(animProgress, 0, yTo)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    transitionListener?.onHideEnd()
                    endTransition?.onHideEnd()
                }
            })
            start()
        }
    }

    companion object {
        /**
         * In milliseconds, as ValueAnimator durations are.
         */
        const val DEFAULT_TRANSITION_DURATION = 600L
    }
}
