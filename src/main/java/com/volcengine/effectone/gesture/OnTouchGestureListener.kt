/*
 * Receives raw touch phases and recognised gestures from TouchGestureDetector. Every method is
 * optional: the void ones do nothing, and the Boolean ones return false. onRotation receives
 * whole-degree differences, not radians.
 */
package com.volcengine.effectone.gesture

import android.view.MotionEvent

@Suppress("UNUSED_PARAMETER")
interface OnTouchGestureListener {

    fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    fun onDown(event: MotionEvent) {}

    fun onUp(event: MotionEvent) {}

    fun onPointerDown() {}

    fun onPointerUp() {}

    fun onLongPress(e: MotionEvent) {}

    fun onScale(scale: Float) {}

    fun onRotation(radian: Float) {}

    fun onMove(pointerCount: Int, moveX: Float, moveY: Float) {}

    fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    fun onDoubleClick(e: MotionEvent): Boolean {
        return false
    }
}
