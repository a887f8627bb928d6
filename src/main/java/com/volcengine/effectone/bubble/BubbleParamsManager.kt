/*
 * Holds bubble display settings; setting colour, gravity or the path flag also pushes the value to
 * the popup's bubble view if one exists, while the field keeps it regardless. Gravity is stored as
 * an Android Gravity constant and converted by getOrientation before it reaches the view.
 */
package com.volcengine.effectone.bubble

import android.graphics.Point
import android.view.Gravity
import java.util.function.Supplier

class BubbleParamsManager(private val popupWindow: BubblePopupWindow) {

    var bgColor = 0
        set(value) {
            field = value
            popupWindow.bubbleLayout.mBubbleView?.setBgColor(value)
        }

    /**
     * 气泡边框颜色
     */
    var borderColor: Int = 0
        set(value) {
            field = value
            popupWindow.bubbleLayout.mBubbleView?.setBorderColor(value)
        }

    var needPressFade = false

    var locationSupplier: Supplier<Point>? = null

    var xOffset = 0
    var yOffset = 0
    var gravity = 0
        set(value) {
            field = value
            popupWindow.bubbleLayout.mBubbleView?.setBubbleOrientation(getOrientation(field))
        }
    var bubbleOffset = 0

    var needPath = true
        set(value) {
            field = value
            popupWindow.bubbleLayout.mBubbleView?.setNeedPath(value)
        }

    /**
     * Maps the popup gravity to the orientation of the bubble view.
     */
    fun getOrientation(gravity: Int): Int {
        // Only the four single-side constants match; 0, or a combined value such as Gravity.TOP
        // or'd with Gravity.LEFT, falls to 1, the same code as Gravity.RIGHT.
        return when (gravity) {
            Gravity.LEFT -> 2
            Gravity.TOP -> 3
            Gravity.RIGHT -> 1
            Gravity.BOTTOM -> 0
            else -> 1
        }
    }
}
