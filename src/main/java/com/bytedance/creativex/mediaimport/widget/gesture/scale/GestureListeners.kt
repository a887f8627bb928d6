/*
 * Callbacks of the preview gestures: what CombinationGestureDetector passes on (taps, scroll,
 * fling, long press, pinch, end of a move) and what ScaleGestureLayout reports to the preview
 * page (tap, background alpha while dragging to close, pinch begin/end, close).
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale

import android.view.MotionEvent
import com.ss.android.ugc.tools.utils.gesture.MoveGestureDetector

interface CombinationGestureListener {
    fun onDown(e: MotionEvent): Boolean
    fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean
    fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
    fun onLongPress(e: MotionEvent)
    fun onDoubleTap(e: MotionEvent): Boolean
    fun onSingleTapConfirmed(e: MotionEvent): Boolean
    fun onScale(detector: ScaleGestureDetector): Boolean
    fun onScaleBegin(detector: ScaleGestureDetector): Boolean
    fun onScaleEnd(detector: ScaleGestureDetector)
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface ScaleGestureLayoutListener {
    fun onClick()
    fun onAlphaPercent(alphaPercent: Float)
    fun onScaleBegin()
    fun onScaleEnd(scaleFactor: Float)
    fun onExit()
}
