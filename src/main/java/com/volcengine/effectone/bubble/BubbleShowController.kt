/*
 * Drives the bubble's exit: a delayed runnable or a caller starts the out-animation, and the end
 * of that animation releases the animation manager, while dismissDirectly hides the view and
 * closes the popup with no animation. The isAlreadyDismiss flag, set on the first exit, turns
 * later dismissDelay and dismissDirectly calls into no-ops until setIsAlreadyDismiss(false) clears
 * it.
 */
package com.volcengine.effectone.bubble

import android.view.View

class BubbleShowController(private val popupWindow: BubblePopupWindow) {

    private var popAnimManager: EasyInOutPopAnimManager? = null
    private var isAlreadyDismiss = false

    /**
     * 是否需要过冲动画
     */
    var isNeedOverShoot: Boolean = false

    /**
     * 进场动画时长
     */
    var inAnimTime: Long = 800L

    /**
     * 出场动画时长
     */
    private var outAnimTime: Long = 200L

    /**
     * 气泡自动消失时延
     */
    var autoDismissDelayMillis: Long = 7000

    val dismissRunnable: Runnable = Runnable {
        animatorEasyInOut(false, popupWindow.bubbleParams.gravity)
    }

    fun animatorEasyInOut(isIn: Boolean, gravity: Int) {
        // The flag is set even when no bubble view exists and nothing animates.
        if (!isIn) {
            isAlreadyDismiss = true
        }
        // The manager is created once, with the overshoot flag and durations current at that
        // moment; changing them later has no effect unless setPopAnimManager(null) forces a
        // rebuild.
        if (popAnimManager == null) {
            popAnimManager =
                EasyInOutPopAnimManager(isNeedOverShoot, inAnimTime, outAnimTime, popupWindow)
        }
        val bubbleView = popupWindow.bubbleLayout.mBubbleView ?: return
        if (isIn) {
            popAnimManager?.animIn(bubbleView, gravity, null)
        } else {
            popAnimManager?.animOut(bubbleView, gravity, object :
                EasyInOutPopAnimManager.OnAnimStatusListener {
                override fun onAnimStart() {}

                // Ending the exit animation only frees animation resources; the popup window
                // itself is not dismissed here.
                override fun onAnimEnd() {
                    this@BubbleShowController.onDestroy()
                }
            })
        }
    }

    /**
     * 直接消失
     */
    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * 延时消失
     */
    fun dismissDelay() {
        if (isAlreadyDismiss) {
            return
        }
        animatorEasyInOut(false, popupWindow.bubbleParams.gravity)
        // Cancels a pending dismissRunnable so the out-animation is not started a second time.
        popupWindow.contentView.removeCallbacks(dismissRunnable)
        popupWindow.bubbleParams.run {
            xOffset = 0
            yOffset = 0
        }
    }

    /**
     * 直接消失，无动画
     */
    fun dismissDirectly() {
        if (isAlreadyDismiss) {
            return
        }
        popupWindow.run {
            // The view is hidden first because the popup closes with no exit animation.
            bubbleLayout.mBubbleView?.visibility = View.GONE
            this@BubbleShowController.onDestroy()
            contentView.removeCallbacks(dismissRunnable)
            bubbleParams.run {
                xOffset = 0
                yOffset = 0
            }
            dismiss()
        }

    }

    /**
     * 释放动画资源
     */
    fun onDestroy() {
        popAnimManager?.onDestroy()
    }

    fun setIsAlreadyDismiss(dismiss: Boolean) {
        isAlreadyDismiss = dismiss
    }

    fun setOutAnimTime(outAnimTime: Long) {
        this.outAnimTime = outAnimTime
    }

    fun setPopAnimManager(animManager: EasyInOutPopAnimManager?) {
        popAnimManager = animManager
    }

}
