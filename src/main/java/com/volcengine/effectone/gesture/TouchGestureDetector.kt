/*
 * Turns raw MotionEvents from the preview view into listener callbacks. A GestureDetectorCompat
 * handles taps, long press and double tap. Centroid, span and angle are computed by hand on every
 * event to drive move, scale and rotation. The current/last field pairs hold state between events.
 * They are reset whenever the set of pointers changes, and on each ACTION_MOVE the delta from last
 * to current is reported. The "last" value then advances only when a callback fires, so small
 * changes accumulate until they cross a threshold.
 */
package com.volcengine.effectone.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 预览面板的手势与事件检测类，负责分发点选、双击、长按、缩放、旋转和移动事件，忽略靠近预览面板边界的双击
 */
class TouchGestureDetector(
    private val mContext: Context,
    private val view: View,
    private val mListener: OnTouchGestureListener
) {
    /**
     * Used only for tap, double tap and long press; move, scale and rotation are computed in
     * onTouchEvent.
     */
    private val gestureDetector: GestureDetectorCompat

    init {
        gestureDetector = GestureDetectorCompat(mContext,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    mListener.onLongPress(e)
                }

                // Stores where each single tap lifted, so the second tap of a double tap can be
                // measured against it.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    tapX = e.x
                    tapY = e.y
                    return false
                }
            })
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            // 双击容差的平方
            val doubleTapSlop: Float =
                ViewConfiguration.get(mContext).scaledDoubleTapSlop.toFloat() *
                        ViewConfiguration.get(mContext).scaledDoubleTapSlop

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return mListener.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return false
            }

            // Compares squared distances, which avoids a square root. Example: a slop of 100 px
            // gives 10000, and a second tap 60,70 px away (4900+3600=8500) passes.
            private fun isWithinDoubleTapSlop(secondUp: MotionEvent): Boolean {
                val deltaX = secondUp.x - tapX
                val deltaY = secondUp.y - tapY
                return (deltaX * deltaX + deltaY * deltaY
                        < doubleTapSlop)
            }

            // Acts only on the second tap's ACTION_UP. It returns false without notifying the
            // listener when that tap drifted outside the slop or landed in the outer tenth of the
            // view.
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                val action = e.action
                var ret = false
                if (action == MotionEvent.ACTION_UP) {
                    val w = view.measuredWidth
                    val h = view.measuredHeight
                    // For a 1000×800 view the bands are 100 and 80 px, so an up event at x=50 or
                    // at y=750 counts as edge.
                    val widthEdge = w / 10
                    val heightEdge = h / 10
                    if(!isWithinDoubleTapSlop(e)) {
                        return false
                    }
                    if (!isInEdge(e, w, h, widthEdge, heightEdge)) {
                        ret = mListener.onDoubleClick(e);
                    }
                }
                return ret
            }

            private fun isInEdge(
                e: MotionEvent,
                w: Int,
                h: Int,
                widthEdge: Int,
                heightEdge: Int
            ): Boolean {
                return (e.x < widthEdge
                        || w - e.x < widthEdge
                        || e.y < heightEdge
                        || h - e.y < heightEdge)
            }
        })

    }

    /**
     * Always returns true. Phase callbacks fire first, then the centroid, span and angle of the
     * current pointers are computed and compared with the cached values.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val pointerCount = event.pointerCount
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mListener.onDown(event)
            }

            MotionEvent.ACTION_UP -> {
                mListener.onUp(event)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                mListener.onPointerDown()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                mListener.onPointerUp()
            }
        }
        // Multi-pointer events are kept from the gesture detector, so pinch and rotate gestures do
        // not also register as taps or long presses.
        if (action == MotionEvent.ACTION_DOWN || event.pointerCount <= 1) {
            gestureDetector.onTouchEvent(event)
        }
        // No delta is computed for the final lift or a cancel.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            return true
        }
        val isPointerUp = action == MotionEvent.ACTION_POINTER_UP
        val isNeedCacheBasicData = (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_POINTER_DOWN)
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped, and
        // the average is divided by one fewer pointer.
        val skipIndex = if (isPointerUp) event.actionIndex else -1

        val upPointerCount = pointerCount - 1
        val pointerDividerCount = if (isPointerUp) upPointerCount else pointerCount
        var sumX = 0f
        var sumY = 0f
        var new_sumX = 0f
        var new_sumY = 0f
        var angle = 0f
        if (pointerCount > 0) {
            for (i in 0 until pointerCount) {
                if (skipIndex != i) {
                    sumX += event.getX(i)
                    sumY += event.getY(i)
                }
            }
        }
        val centerX =  sumX / pointerDividerCount
        val centerY =  sumY / pointerDividerCount
        if (pointerCount > 0) {
            for (i in 0 until pointerCount) {
                if (skipIndex != i) {
                    new_sumX += abs(event.getX(i) - centerX)
                    new_sumY += abs(event.getY(i) - centerY)
                }
            }
        }
        // Span is twice the mean absolute offset from the centroid on each axis, combined with
        // hypot. With pointers at (0,0) and (100,0) the centroid is (50,0), the x term is
        // 100/2*2=100, and the span is 100. A single pointer gives 0.
        val span = hypot(
            (new_sumX / pointerDividerCount * 2).toDouble(),
            (new_sumY / pointerDividerCount * 2).toDouble()
        ).toFloat()
        // The angle comes from the first two non-skipped pointers only, as atan2 in degrees
        // shifted into [0,360). With one pointer it stays 0.
        if (pointerCount > 0) {
            loop@
            for (i in 0 until pointerCount) {
                if (skipIndex != i) {
                    for (j in (i + 1) until pointerCount) {
                        if (skipIndex != j) {
                            angle = ((Math.toDegrees(
                                atan2(
                                    (event.getY(i) - event.getY(j)).toDouble(),
                                    (event.getX(i) - event.getX(j)).toDouble()
                                )
                            ) + MAX_ROTATION) % MAX_ROTATION).toFloat()
                            break@loop
                        }
                    }
                }
            }
        }
        // When pointers are added or removed, last and current are set equal, so the jump in
        // centroid, span and angle does not show up as a move, scale or rotation.
        if (isNeedCacheBasicData) {
            currentSpan = span
            lastSpan  = span
            currentAngle = angle
            lastAngle = angle
            currentCentroidX = centerX
            currentCentroidY = centerY
            lastCentroidX = centerX
            lastCentroidY = centerY
        }

        if (action == MotionEvent.ACTION_DOWN) {
            lastCentroidX = centerX
            currentCentroidX = centerX
            lastCentroidY = centerY
            currentCentroidY = centerY
        }
        // Each gesture is reported independently, and its "last" value advances only when the
        // callback fires.
        if (action == MotionEvent.ACTION_MOVE) {
            currentCentroidX = centerX
            currentCentroidY = centerY
            currentSpan = span
            currentAngle  = angle
            // scaleFactor is an exact float comparison with 1, so any span change is reported. A
            // single pointer has lastSpan 0, which yields NO_SCALE and no callback.
            if (scaleFactor != NO_SCALE) {
                mListener.onScale(scaleFactor)
                lastSpan = currentSpan
            }
            // A delta of 350° or more is taken as the angle wrapping past 0/360. For example,
            // going from 359 to 2 gives -357, which only resyncs lastAngle.
            if (abs(rotationDelta) >= INVALID_ROTATION_SLOP) {
                lastAngle = currentAngle
            } else if (abs(rotationDelta) >= NO_ROTATE) {
                mListener.onRotation(rotationDelta)
                lastAngle = currentAngle
            }
            // Moves under one pixel on both axes are not reported. lastCentroid stays put, so they
            // add up until the total reaches a pixel.
            if (abs(deltaX) >= NO_MOVE || abs(deltaY) >= NO_MOVE) {
                mListener.onMove(pointerCount, deltaX, deltaY)
                lastCentroidX = currentCentroidX
                lastCentroidY = currentCentroidY
            }
        }
        return true
    }

    private val deltaX: Float
        get() {
            return currentCentroidX - lastCentroidX
        }

    private val deltaY: Float
        get() {
            return currentCentroidY - lastCentroidY
        }

    /**
     * This is the ratio of the current span to the span at the last reported scale, so a value of
     * 1.1 means 10% wider than the last report.
     */
    private val scaleFactor: Float
        get() {
            return if (lastSpan > 0) currentSpan / lastSpan else NO_SCALE
        }


    /**
     * The difference is truncated to whole degrees. For example, 0.7° becomes 0 and is not
     * reported, so lastAngle holds until the drift reaches 1°.
     */
    private val rotationDelta: Float
        get() {
            return (currentAngle - lastAngle).toInt().toFloat()
        }

    private var currentCentroidX: Float = 0.0f
    private var currentCentroidY: Float = 0.0f
    private var lastCentroidX: Float = 0.0f
    private var lastCentroidY: Float = 0.0f
    private var currentSpan: Float = 0.0f
    private var lastSpan: Float = 0.0f
    private var currentAngle: Float = 0.0f
    private var lastAngle: Float = 0.0f
    private var tapX: Float = 0.0f
    private var tapY: Float = 0.0f

    companion object {
        const val NO_SCALE = 1.0f
        const val NO_ROTATE = 1.0f
        private const val NO_MOVE = 1.0f
        const val MAX_ROTATION = 360
        /**
         * This bound must exceed any real per-event rotation yet stay below 360, so that only
         * wrap-around jumps are filtered out.
         */
        const val INVALID_ROTATION_SLOP = 350.0f
    }
}
