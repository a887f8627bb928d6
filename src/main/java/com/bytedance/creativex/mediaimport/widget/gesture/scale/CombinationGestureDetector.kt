/*
 * Combines tap, scroll, fling, long-press, pinch-scale and move tracking into one
 * CombinationGestureListener. onTouchEvent passes each event to the scale detector, then the move
 * detector, then the platform gesture detector. Each adapter object forwards to the nullable
 * listener and answers false when the listener is absent. enableScale controls pinch handling,
 * double taps and multi-pointer events.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.ss.android.ugc.aweme.compat.OnGestureListenerCompileSDK33
import com.ss.android.ugc.tools.utils.gesture.MoveGestureDetector

class CombinationGestureDetector(context: Context, private var listener: CombinationGestureListener?) {

    /**
     * This is read on every event, so a change applies from the next touch.
     */
    var enableScale = true
    private val doubleTapListener = object : GestureDetector.OnDoubleTapListener {
        // Elvis binds tighter than &&, so this reads as enableScale && (listener result or false),
        // and with scaling off the listener is never called.
        override fun onDoubleTap(e: MotionEvent) = enableScale && listener?.onDoubleTap(e) ?: false

        override fun onDoubleTapEvent(e: MotionEvent) = false

        override fun onSingleTapConfirmed(e: MotionEvent) = listener?.onSingleTapConfirmed(e) ?: false
    }

    private val gestureListener = object : OnGestureListenerCompileSDK33 {
        override fun onShowPress(e: MotionEvent?) = Unit

        override fun onSingleTapUp(e: MotionEvent?): Boolean = false

        // A null event or a missing listener yields false.
        override fun onDown(e: MotionEvent?) = when (e) {
            null -> false
            else -> listener?.onDown(e) ?: false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            e1 ?: return false
            e2 ?: return false
            return listener?.onScroll(e1, e2, distanceX, distanceY) ?: false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            e1 ?: return false
            e2 ?: return false
            return listener?.onFling(e1, e2, velocityX, velocityY) ?: false
        }

        override fun onLongPress(e: MotionEvent?) {
            e ?: return
            listener?.onLongPress(e)
        }
    }

    /**
     * The view argument is dropped, and only the detector is forwarded.
     */
    private val scaleGestureListener = object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(view: View, detector: ScaleGestureDetector) = listener?.onScale(detector) ?: false

        override fun onScaleBegin(view: View, detector: ScaleGestureDetector) = listener?.onScaleBegin(detector)
            ?: false

        override fun onScaleEnd(view: View, detector: ScaleGestureDetector) {
            listener?.onScaleEnd(detector)
        }
    }

    /**
     * Begin and move steps are always accepted without asking the listener, and only the end of a
     * move is forwarded.
     */
    private val moveGestureListener = object : MoveGestureDetector.OnMoveGestureListener {
        override fun onMoveBegin(detector: MoveGestureDetector, downX: Float, downY: Float) = true
        override fun onMove(detector: MoveGestureDetector) = true
        override fun onMoveEnd(detector: MoveGestureDetector) {
            listener?.onMoveEnd(detector)
        }
    }

    private val gestureDetector = GestureDetectorCompat(context, gestureListener)

    private var scaleGestureDetector = ScaleGestureDetector(scaleGestureListener)

    private val moveGestureDetector = MoveGestureDetector(context, moveGestureListener)

    /**
     * Double-tap callbacks are attached apart from the constructor listener, so onDoubleTap and
     * onSingleTapConfirmed only arrive through this call.
     */
    init {
        gestureDetector.setOnDoubleTapListener(doubleTapListener)
    }

    /**
     * This always returns true, so the event counts as consumed whatever the detectors report.
     */
    fun onTouchEvent(view: View, motionEvent: MotionEvent): Boolean {
        if (enableScale) {
            scaleGestureDetector.onTouchEvent(view, motionEvent)
            moveGestureDetector.onTouchEvent(motionEvent)
            gestureDetector.onTouchEvent(motionEvent)
        } else if (motionEvent.pointerCount == 1) {
            // Without scaling, multi-pointer events are ignored
            moveGestureDetector.onTouchEvent(motionEvent)
            gestureDetector.onTouchEvent(motionEvent)
        }
        return true
    }
}
