/*
 * Two-finger pinch detector: reports the change of finger span since the last event as
 * scaleFactor, around the fingers' focus point.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale

import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Every callback also receives the view that was handed to onTouchEvent, so one detector can serve
 * several views.
 */
class ScaleGestureDetector(private val listener: OnScaleGestureListener) {

    interface OnScaleGestureListener {
        fun onScale(view: View, detector: ScaleGestureDetector): Boolean
        fun onScaleBegin(view: View, detector: ScaleGestureDetector): Boolean
        fun onScaleEnd(view: View, detector: ScaleGestureDetector)
    }

    var scaleFactor = 1f
        private set
    var focusX = 0f
        private set
    var focusY = 0f
        private set
    var isInProgress = false
        private set
    private var previousSpan = 0f

    /**
     * Returns isInProgress after handling the event, so the result is true only while a pinch is
     * active.
     */
    fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A pinch starts only when the second finger goes down. A third finger's POINTER_DOWN
            // is ignored, and the span is always measured between pointers 0 and 1.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                previousSpan = span(event)
                updateFocus(event)
                scaleFactor = 1f
                // The gesture stays inactive, and later moves are ignored, in two cases: the span
                // is zero (both fingers on one point), or onScaleBegin returns false.
                isInProgress = previousSpan > 0f && listener.onScaleBegin(view, this)
            }
            MotionEvent.ACTION_MOVE -> if (isInProgress && event.pointerCount >= 2) {
                val current = span(event)
                updateFocus(event)
                // The factor is measured against the last accepted span: spans of 200 then 250
                // give 1.25. previousSpan changes only when onScale returns true, so after a
                // rejected step a move to 300 gives 1.5 against 200.
                scaleFactor = if (previousSpan > 0f) current / previousSpan else 1f
                if (listener.onScale(view, this)) previousSpan = current
            }
            // Lifting any finger ends the pinch, even when two fingers remain.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isInProgress) {
                isInProgress = false
                listener.onScaleEnd(view, this)
            }
        }
        return isInProgress
    }

    private fun span(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun updateFocus(event: MotionEvent) {
        focusX = (event.getX(0) + event.getX(1)) / 2f
        focusY = (event.getY(0) + event.getY(1)) / 2f
    }
}
