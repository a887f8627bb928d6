/*
 * Declares the callbacks for touch operations on a material and for touches that no material
 * takes. Every method has a default body that returns false, so an implementer overrides only the
 * hooks it needs. The intercept variants receive the IMaterial being acted on. The UnConsumed
 * variants carry the same gesture data without one. Rotation arrives as a whole-degree Int, and
 * scale arrives as a ratio.
 */
package com.volcengine.effectone.gesture

import android.view.MotionEvent

@Suppress("UNUSED_PARAMETER")
interface OnTouchEventListener {

    fun onInterceptPreviewTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Move reports two pairs of deltas for the same gesture. deltaX/deltaY and
     * deltaCanvasX/deltaCanvasY are separate values, so a handler must pick the pair that matches
     * the space it works in.
     */
    fun onInterceptMaterialMove(
        material: IMaterial, pointerCount: Int, deltaX: Float, deltaY: Float, deltaCanvasX: Float, deltaCanvasY: Float
    ): Boolean {
        return false
    }

    fun onInterceptMaterialScale(
        material: IMaterial,
        deltaScale: Float
    ): Boolean {
        return false
    }

    fun onInterceptMaterialRotation(
        material: IMaterial,
        deltaDegree: Int
    ): Boolean {
        return false
    }

    fun onInterceptMaterialSingleClick(
        material: IMaterial,
        e: MotionEvent
    ): Boolean {
      return false
    }

    fun onInterceptMaterialDoubleClick(
        material: IMaterial,
        e: MotionEvent
    ): Boolean {
        return false
    }

    /**
     * Called when an operation ends. Each flag defaults to false, so the caller passes true only
     * for the kinds of operation that actually took place.
     */
    fun onInterceptOperationFinish(
        material: IMaterial,
        click: Boolean = false,
        doubleClick: Boolean = false,
        move: Boolean = false,
        scale: Boolean = false,
        rotate: Boolean = false
    ): Boolean {
        return false
    }

    fun onUnConsumedMove(deltaX: Float, deltaY: Float): Boolean {
        return false
    }

    fun onUnConsumedScale(deltaScale: Float): Boolean {
        return false
    }

    fun onUnConsumedRotation(deltaDegree: Int): Boolean {
        return false
    }

    fun onUnConsumedSingleClick(e: MotionEvent): Boolean {
        return false
    }

    fun onUnConsumedDoubleClick(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Mirrors onInterceptOperationFinish for the case with no material. The same flags name which
     * operations took place.
     */
    fun onUnConsumedOperationFinish(
        click: Boolean = false,
        doubleClick: Boolean = false,
        move: Boolean = false,
        scale: Boolean = false,
        rotate: Boolean = false
    ) : Boolean {
        return false
    }
}
