/*
 * Slides a view up from its measured height while fading it in, and slides it back down while
 * fading it out, driving both with a ValueAnimator from 0 to 1. The listener from
 * setTransitionListener gets the pre, progress and end callbacks first, and then the ITransition
 * passed to each call gets the same ones. Only one animator is kept.
 */
package com.ss.android.ugc.tools.view.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener
import com.ss.android.ugc.tools.view.anim.EaseOutInterpolator

class VerticalViewTransition(private val target: View, private val startTransitionDuration: Long = DEFAULT_TRANSITION_DURATION, private val endTransitionDuration: Long = DEFAULT_TRANSITION_DURATION, private val animatorTag: Pair<String, String>? = null) : TransitionListener.DefaultTransitionListener(), InitiativeTransition {
    companion object {
        const val DEFAULT_TRANSITION_DURATION = 200L

        /**
         * This runs from the posted block, so trans gets onShowPre later than the listener, which
         * got it synchronously in startTransition.
         */
        private fun startShowAnimation(trans: ITransition?, view: VerticalViewTransition) {
            trans?.onShowPre()
            val animator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(view.startTransitionDuration)
            view.animator = animator
            view.idle = false

            animator?.interpolator = EaseOutInterpolator()
            val from = view.target.measuredHeight
            view.animator?.addUpdateListener {
                onShowUpdate(from, view, trans, it)
            }

            view.animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.transitionListener?.onShowEnd()
                    trans?.onShowEnd()
                }
            })
            view.animator?.start()
        }

        /**
         * Example: with a height of 300 and a progress of 0.5, translationY is 300 + (0 - 300) *
         * 0.5 = 150 and alpha is 0.5. onShowing and onHiding both pass 0 before the height.
         */
        private fun onShowUpdate(from: Int, view: VerticalViewTransition, trans: ITransition?, it: ValueAnimator) {
            val to = 0
            val progress = it.animatedFraction
            view.transitionListener?.onShowing(progress, to, from)
            view.target.translationY = from + (to - from) * progress
            view.target.alpha = progress
            trans?.onShowing(progress, to, from)
        }

        private fun onHideUpdate(to: Int, view: VerticalViewTransition, trans: ITransition?, it: ValueAnimator) {
            val from = 0
            val progress = it.animatedFraction
            view.transitionListener?.onHiding(progress, from, to)
            view.target.translationY = from + (to - from) * progress
            // Alpha falls from 1 to 0 while translationY rises from 0 to the height.
            view.target.alpha = 1 - progress
            trans?.onHiding(progress, from, to)
        }
    }

    private var animator: ValueAnimator? = null
    private var transitionListener: TransitionListener? = null
    private var idle: Boolean = true
    private var pendingShow: Runnable? = null

    override fun endTransition(trans: ITransition?) {
        // Cancelling a running animator also fires its onAnimationEnd, so a show in progress
        // reports onShowEnd before this onHidePre.
        pendingShow?.let { target.removeCallbacks(it) }
        pendingShow = null
        animator?.cancel()
        transitionListener?.onHidePre()
        trans?.onHidePre()
        // No interpolator is set here, so the hide uses ValueAnimator's default, unlike the
        // ease-out show.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(endTransitionDuration)

        val to = target.measuredHeight

        animator?.addUpdateListener {
            onHideUpdate(to, this, trans, it)
        }

        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                transitionListener?.onHideEnd()
                trans?.onHideEnd()
            }
        })
        animator?.start()
    }

    override fun setTransitionListener(listener: TransitionListener) {
        transitionListener = listener
    }

    override fun startTransition(trans: ITransition?) {
        animator?.cancel()
        transitionListener?.onShowPre()

        // Alpha is zeroed at once so the view, already made visible by onShowPre, stays
        // transparent until the posted animation begins.
        target.alpha = 0f
        //获取view的高度可能为0，首次展示需要post到主线程执行
        pendingShow?.let { target.removeCallbacks(it) }
        val show = Runnable {
            pendingShow = null
            startShowAnimation(trans, this)
        }
        pendingShow = show
        target.post(show)
    }
}
