/*
 * Slides a view horizontally off or onto the screen by animating its translationX with a 0-to-1
 * ValueAnimator. Each stage is reported to the registered listener first and then to the optional
 * transition passed in the call. endTransition hides the view by moving it from 0 out to its full
 * width. startTransition shows it by moving it from a full-width offset back to 0. Both report
 * pre, progress (fraction, 0, width) and end callbacks.
 */
package com.bytedance.creativex.mediaimport.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener

class HorizontalTransition(
    private val target: View,
    private val rightToLeft: Boolean = true,
    private val startTransitionInterpolator: Interpolator? = null,
    private val endTransitionInterpolator: Interpolator? = null,
    private val startTransitionDuration: Long = DEFAULT_TRANSITION_DURATION,
    private val endTransitionDuration: Long = DEFAULT_TRANSITION_DURATION,
) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {

    companion object {
        /**
         * Used in both directions unless the constructor is given other durations, in milliseconds
         * as setDuration takes them.
         */
        const val DEFAULT_TRANSITION_DURATION = 200L
    }

    /**
     * Null until setTransitionListener is called; until then these callbacks are skipped and only
     * the transition passed in the call is notified.
     */
    private var transitionListener: TransitionListener? = null

    override fun setTransitionListener(listener: TransitionListener) {
        transitionListener = listener
    }

    override fun endTransition(transition: ITransition?) {
        transitionListener?.onHidePre()
        transition?.onHidePre()
        ValueAnimator.ofFloat(0f, 1f).setDuration(endTransitionDuration).apply {
            // When no interpolator is given, the animator keeps its default one.
            if (endTransitionInterpolator != null) {
                interpolator = endTransitionInterpolator
            }
            // Read once when the animation is built, so a size change while it runs is not picked
            // up.
            val width = target.measuredWidth
            addUpdateListener {
                val fraction = it.animatedFraction
                transitionListener?.onHiding(
                    fraction,
                    0,
                    width,
                )
                // Slide the target out by its full width in the configured direction
                target.translationX = (if (rightToLeft) fraction else -fraction) * width
                transition?.onHiding(fraction, 0, width)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    transitionListener?.onHideEnd()
                    transition?.onHideEnd()
                }
            })
            start()
        }
    }

    override fun startTransition(transition: ITransition?) {
        // Posted so the target has been measured before its width is read
        target.post {
            transitionListener?.onShowPre()
            transition?.onShowPre()
            ValueAnimator.ofFloat(0f, 1f).setDuration(startTransitionDuration).apply {
                if (startTransitionInterpolator != null) {
                    interpolator = startTransitionInterpolator
                }
                val width = target.measuredWidth
                addUpdateListener {
                    val fraction = it.animatedFraction
                    transitionListener?.onShowing(
                        fraction,
                        0,
                        width,
                    )
                    // Example with width 400: with rightToLeft true the value goes 400, 200 and 0
                    // at fractions 0, 0.5 and 1; with false it goes -400, -200 and 0.
                    target.translationX =
                        (if (rightToLeft) 1 - fraction else -1 + fraction) * width
                    if (transition != null) {
                        transition.onShowing(
                            fraction,
                            0,
                            width,
                        )
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        transitionListener?.onShowEnd()
                        transition?.onShowEnd()
                    }
                })
                start()
            }
        }
    }
}
