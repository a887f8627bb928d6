/*
 * Base class for callbacks that map an image object to the view that shows it and report that
 * view's rectangles on screen. Subclasses supply only captureView. The rect getters return null
 * when that view is null or detached. The other hooks return fixed defaults, and since they are
 * not open they cannot be overridden.
 */
package com.bytedance.creativex.mediaimport.widget.gesture

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat

abstract class ViewRectCallback {
    companion object {
        // Screen-space bounds of an attached view, taking its scale into account
        fun getViewScreenRect(view: View?): Rect? {
            return if (view?.let { ViewCompat.isAttachedToWindow(it) } == true) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                // Size is multiplied by scale, so width 200 at scaleX 0.5 gives right = left +
                // 100.
                val right = left + (view.width * view.scaleX).toInt()
                val bottom = top + (view.height * view.scaleY).toInt()
                Rect(left, top, right, bottom)
            } else {
                null
            }
        }
    }

    abstract fun captureView(image: Any?): View?

    fun getRoundRectRadius(image: Any?): Float {
        return 0f
    }

    fun getMaskInsetPixel(image: Any?): IntArray? {
        return null
    }

    fun getViewOverlayInsetPixel(image: Any?): Int {
        return 0
    }

    fun isCircleView(image: Any?): Boolean {
        return false
    }

    fun getImageViewRect(image: Any?): Rect? {
        return getViewScreenRect(captureView(image))
    }

    fun getImageViewVisibleRect(image: Any?): Rect? {
        val view = captureView(image)
        return if (view?.let { ViewCompat.isAttachedToWindow(it) } == true) {
            val rect = Rect()
            // Fills rect with the part of the view that its ancestors do not clip, in global
            // coordinates.
            view.getGlobalVisibleRect(rect)
            rect
        } else {
            null
        }
    }
}
