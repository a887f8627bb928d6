/*
 * Plays the scale-in and scale-out animations for a bubble popup, growing or shrinking the view
 * from the side its tail points to. animIn and animOut each first cancel whatever is running,
 * replace the AnimatorSet with a new one and set the pivot, then build both scale animators and start them
 * together. When an out animation ends, the view is hidden and the popup dismissed. onDestroy
 * drops the set, and the next call creates a new one.
 */
package com.volcengine.effectone.bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * 响应popupWindow的 进出场动画
 */
class EasyInOutPopAnimManager(
    private val needOverShoot: Boolean,
    private val inAnimTime: Long,
    private val outAnimTime: Long,
    private val popupWindow: BubblePopupWindow
) {
    /**
     * Last computed pivot; for a gravity that setPivot does not handle, the previous value is
     * applied again.
     */
    private var pivotX = 0
    private var pivotY = 0
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null

    fun animIn(view: View, gravity: Int, onAnimStatusListener: OnAnimStatusListener?) {
        prepareAnimation(view, gravity)
        playAnimImpl(view, true, onAnimStatusListener)
    }

    fun animOut(view: View, gravity: Int, onAnimStatusListener: OnAnimStatusListener?) {
        prepareAnimation(view, gravity)
        playAnimImpl(view, false, onAnimStatusListener)
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet also calls
     * onAnimationEnd. For a running out animation, that call would hide the view and dismiss the
     * popup.
     */
    private fun resetAnimatorSet() {
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
        } else {
            animatorSet?.removeAllListeners()
            animatorSet?.cancel()
            animatorSet = AnimatorSet()
        }
    }

    /**
     * Puts the pivot on the tail side at bubbleOffset: the top edge for Gravity.BOTTOM, the bottom
     * edge for TOP, the right edge for LEFT and the left edge for RIGHT. Views other than
     * FixBubbleLayout keep their current pivot.
     */
    private fun setPivot(view: View, gravity: Int) {
        if (view !is FixBubbleLayout) {
            return
        }
        when (gravity) {
            Gravity.BOTTOM -> {
                pivotX = (view.x + view.bubbleOffset).toInt()
                pivotY = view.y.toInt()
            }
            Gravity.TOP -> {
                pivotX = (view.x + view.bubbleOffset).toInt()
                pivotY = (view.y + view.measuredHeight).toInt()
            }
            Gravity.LEFT -> {
                pivotX = (view.x + view.measuredWidth).toInt()
                pivotY = (view.y + view.bubbleOffset).toInt()
            }
            Gravity.RIGHT -> {
                pivotX = view.x.toInt()
                pivotY = (view.y + view.bubbleOffset).toInt()
            }
        }
        view.pivotY = pivotY.toFloat()
        view.pivotX = pivotX.toFloat()
    }

    private fun playAnimImpl(
        view: View,
        isIn: Boolean,
        onAnimStatusListener: OnAnimStatusListener?
    ) {
        // In scales both axes from 0 to 1 and out from 1 to 0; both run together over inAnimTime
        // or outAnimTime.
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", if (isIn) 0.0f else 1.0f, if (isIn) 1.0f else 0.0f)
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", if (isIn) 0.0f else 1.0f, if (isIn) 1.0f else 0.0f)

        animatorSet?.play(scaleXAnimator)?.with(scaleYAnimator)

        animatorSet?.duration = if (isIn) inAnimTime else outAnimTime
        // Overshoot with tension 1 lets the scale pass its target slightly before it settles.
        if (needOverShoot) {
            animatorSet?.interpolator = OvershootInterpolator(1f)
        }
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Out animation: the view is set to GONE before the popup is dismissed, and
                    // the listener is told afterwards.
                    if (!isIn) {
                        view.visibility = View.GONE
                        popupWindow.dismiss()
                    }
                    if (onAnimStatusListener != null) {
                        onAnimStatusListener.onAnimEnd()
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // In animation: the view becomes visible only when the scale starts from 0.
                    if (isIn) {
                        view.visibility = View.VISIBLE
                    }
                    if (onAnimStatusListener != null) {
                        onAnimStatusListener.onAnimStart()
                    }
                }
            })

        animatorSet?.start()
    }

    private fun prepareAnimation(view: View, gravity: Int) {
        resetAnimatorSet()
        setPivot(view, gravity)
    }

    /**
     * Cancels without running listeners and clears the set.
     */
    fun onDestroy() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }

    interface OnAnimStatusListener {
        fun onAnimEnd()
        fun onAnimStart()
    }
}
