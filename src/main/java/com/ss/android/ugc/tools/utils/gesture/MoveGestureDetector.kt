/*
 * Tracks a one- or multi-finger drag: reports its begin (with the down position), each move
 * (focus point and its change since the last event) and its end.
 */
package com.ss.android.ugc.tools.utils.gesture

import android.content.Context
import android.view.MotionEvent

class MoveGestureDetector(context: Context, private val listener: OnMoveGestureListener) {

    interface OnMoveGestureListener {
        fun onMoveBegin(detector: MoveGestureDetector, downX: Float, downY: Float): Boolean
        fun onMove(detector: MoveGestureDetector): Boolean
        fun onMoveEnd(detector: MoveGestureDetector)
    }

    var focusX = 0f
        private set
    var focusY = 0f
        private set
    var focusDeltaX = 0f
        private set
    var focusDeltaY = 0f
        private set
    var isInProgress = false
        private set

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                updateFocus(event, true)
                // The listener's answer gates the whole gesture: returning false means later moves
                // and the end are ignored until the next down.
                isInProgress = listener.onMoveBegin(this, event.x, event.y)
            }
            // A finger joining or leaving shifts the mean, so the focus restarts with zero delta
            // instead of reporting that jump as a move; fingers at x=100 and x=300 give focus 200,
            // and lifting the second resets focus to 100 with delta 0.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> updateFocus(event, true)
            MotionEvent.ACTION_MOVE -> if (isInProgress) {
                updateFocus(event, false)
                listener.onMove(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isInProgress) {
                isInProgress = false
                listener.onMoveEnd(this)
            }
        }
        // Tells the caller whether the drag is still tracked; it is false after up or cancel, or
        // when onMoveBegin declined.
        return isInProgress
    }

    private fun updateFocus(event: MotionEvent, reset: Boolean) {
        // On ACTION_POINTER_UP the lifting pointer is still part of the event, so its index is
        // skipped and the focus is centred on the fingers that stay.
        val skip = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skip) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        // With no pointer left to average, the division is avoided and focus and deltas keep their
        // previous values.
        if (count == 0) return
        val x = sumX / count
        val y = sumY / count
        // The delta is taken against the previous focus, so it must be computed before focusX and
        // focusY are overwritten below.
        focusDeltaX = if (reset) 0f else x - focusX
        focusDeltaY = if (reset) 0f else y - focusY
        focusX = x
        focusY = y
    }
}
