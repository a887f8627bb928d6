/*
 * A popup that shows a FixBubbleLayout next to an anchor: the parameters (colour, tail side and
 * offset, x/y offsets), the layout, the show/dismiss animations with auto-dismiss, and the
 * system-bar handling live in the Bubble*Controller / BubbleParamsManager helpers; this class ties
 * them to the PopupWindow. The default show puts the bubble above the parent view, centred.
 */
package com.volcengine.effectone.bubble

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * With defaultView true, init asks the layout controller to set up its default bubble view. With
 * false, the caller supplies one through setBubbleView.
 */
open class BubblePopupWindow @JvmOverloads constructor(
    val activity: Activity,
    defaultView: Boolean = true
) : PopupWindow(activity) {

    /**
     * These property initialisers run before the init block, so the gravity setter there already
     * finds bubbleParams.
     */
    val bubbleLayout = BubbleLayoutController(this)
    val bubbleParams = BubbleParamsManager(this)
    private val showController = BubbleShowController(this)
    private val virtualKeyController = BubbleVirtualKeyController(this)

    /** Size of the content from the last measureAtMost. */
    var measuredWidth = 0
        private set
    var measureHeight = 0
        private set

    /** How far the bubble travels while it animates in. */
    var animOffset = 0
        private set

    val bubbleView: FixBubbleLayout?
        get() = bubbleLayout.bubbleView

    var gravity: Int
        get() = bubbleParams.gravity
        set(value) {
            bubbleParams.gravity = value
        }
    var bubbleOffset: Int
        get() = bubbleParams.bubbleOffset
        set(value) {
            bubbleParams.bubbleOffset = value
        }
    var xOffset: Int
        get() = bubbleParams.xOffset
        set(value) {
            bubbleParams.xOffset = value
        }
    var yOffset: Int
        get() = bubbleParams.yOffset
        set(value) {
            bubbleParams.yOffset = value
        }

    /**
     * The Runnable that show posts on the content view for auto-dismiss.
     */
    val dismissRunnable: Runnable
        get() = showController.dismissRunnable
    val autoDismissDelayMillis: Long
        get() = showController.autoDismissDelayMillis

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The transparent background leaves only what the bubble layout draws visible. With
        // outside touch enabled, a touch outside the popup dismisses it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // This goes through the setter into bubbleParams.
        gravity = Gravity.TOP
        if (defaultView) bubbleLayout.setBubbleView(null)
    }

    fun setNeedOverShoot(needOverShoot: Boolean) {
        showController.isNeedOverShoot = needOverShoot
    }

    fun setInAnimTime(inAnimTime: Long) {
        showController.inAnimTime = inAnimTime
    }

    fun setAutoDismissDelayMillis(delayMillis: Long) {
        showController.autoDismissDelayMillis = delayMillis
    }

    fun setBgColor(color: Int) {
        bubbleParams.bgColor = color
    }

    fun setNeedPath(needPath: Boolean) {
        bubbleParams.needPath = needPath
    }

    fun setNeedPressFade(needPressFade: Boolean) {
        bubbleParams.needPressFade = needPressFade
    }

    fun setBubbleView(view: View?) {
        bubbleLayout.setBubbleView(view)
    }

    fun setAnimOffset(offset: Int) {
        animOffset = offset
    }

    fun setListener(listener: BubbleLayoutController.OnClickBubbleListener) {
        bubbleLayout.setListener(listener)
    }

    /** Measures the content with the screen as the upper bound. */
    fun measureAtMost() {
        val metrics = activity.resources.displayMetrics
        // AT_MOST lets the content wrap its size, but never beyond the screen's pixel size.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
        )
        measuredWidth = contentView.measuredWidth
        measureHeight = contentView.measuredHeight
    }

    fun getOrientation(gravity: Int): Int = bubbleParams.getOrientation(gravity)

    fun hideStatusBar() = virtualKeyController.hideStatusBar()

    fun animatorEasyInOut(isIn: Boolean, gravity: Int) = showController.animatorEasyInOut(isIn, gravity)

    fun setIsAlreadyDismiss(dismiss: Boolean) = showController.setIsAlreadyDismiss(dismiss)

    fun dismissDirectly() = showController.dismissDirectly()

    fun dismissDelay() = showController.dismissDelay()

    open fun show(parent: View?) {
        // Nothing is shown for a finishing activity, a missing parent, or a popup that is already
        // showing.
        if (activity.isFinishing || parent == null || isShowing) return
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // The tail is placed at half the bubble width, matching the horizontal centring below.
        bubbleView?.setBubbleParams(getOrientation(gravity), measuredWidth / 2)
        // x centres the bubble over the parent and y puts its bottom edge at the parent's top.
        // Example: parent at (100, 500) with width 200 and a bubble of 80 x 60 gives x = 100 +
        // (200 - 80) / 2 = 160 and y = 500 - 60 = 440, before the offsets.
        showAtLocation(
            parent, Gravity.NO_GRAVITY,
            location[0] + (parent.width - measuredWidth) / 2 + xOffset,
            location[1] - measureHeight + yOffset
        )
        animatorEasyInOut(true, gravity)
        setIsAlreadyDismiss(false)
        // A delay of 0 or less turns auto-dismiss off.
        if (autoDismissDelayMillis > 0) contentView.postDelayed(dismissRunnable, autoDismissDelayMillis)
    }
}
