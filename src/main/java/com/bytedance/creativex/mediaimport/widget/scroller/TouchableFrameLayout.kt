/*
 * Moves this FrameLayout up and down with a finger drag, keeping its top between 0 and maxBottom
 * minus its own height, and reports drag start, each applied move and drag end through a Callback.
 * onSizeChanged caches the height used for clamping. maxBottom starts at 0, so updateBottomEdge
 * must be called before the bottom limit means anything. DOWN, MOVE, UP and CANCEL are all
 * consumed here.
 */
package com.bytedance.creativex.mediaimport.widget.scroller

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.Px
import kotlin.math.abs

class TouchableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Cached from onSizeChanged so that top plus height gives the bottom edge while clamping.
     */
    private var height = 0
    var maxBottom: Int = 0
        private set
    /**
     * When true, parents are told not to intercept from DOWN until UP or CANCEL.
     */
    private var disallowIntercept = true
    private var touchCallback: Callback? = null
    var isDragging = false
        private set
    private var downY = 0f

    /**
     * Minimum size of a move, in pixels, before it is applied, unless canDragUp or canDragDown
     * lets a smaller move finish at an edge.
     */
    @Px
    var dragDetectThreshold: Float = 3f

    interface Callback {
        fun onDragging(deltaY: Float, top: Int, bottom: Int)
        fun onDragStart()
        fun onDragEnd()
    }

    /**
     * Lets a move below the threshold still snap the view to top 0 when it moves up and is not
     * already there.
     */
    fun canDragUp(top: Int, finalDeltaY: Float): Boolean {
        return top == 0 && this.y != top.toFloat() && finalDeltaY < 0
    }

    /**
     * Mirrors canDragUp for the bottom edge: the clamped bottom equals maxBottom and the move goes
     * down.
     */
    fun canDragDown(top: Int, finalDeltaY: Float): Boolean {
        return this.height + top == maxBottom && this.y != top.toFloat() && finalDeltaY > 0
    }

    fun enableDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
    }

    fun setTouchCallback(callback: Callback) {
        touchCallback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                if (disallowIntercept) {
                    requestDisallowInterceptTouchEvent(true)
                }
                isDragging = true
                touchCallback?.onDragStart()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: y=100, downY=50, event.y=40 gives delta -10 and actualTop 90.
                var finalDeltaY: Float = event.y - downY
                val height = this.height
                var actualTop = (this.y + finalDeltaY).toInt()
                val actualBottom = actualTop + height
                // The delta is reduced by the overshoot so the callback gets the distance actually
                // applied. For example, y=5 and delta -10 give top -5, so the delta becomes -5 and
                // the top becomes 0.
                if (actualTop < 0) {
                    finalDeltaY -= actualTop
                    actualTop = 0
                } else if (actualBottom > maxBottom) {
                    actualTop = maxBottom - height
                    finalDeltaY -= actualBottom - maxBottom
                }
                /* dragging behavior */
                if (abs(finalDeltaY) >= dragDetectThreshold || canDragUp(actualTop, finalDeltaY) || canDragDown(actualTop, finalDeltaY)) {
                    setY(actualTop.toFloat())
                    touchCallback?.onDragging(finalDeltaY, actualTop, actualTop + height)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (disallowIntercept) {
                    requestDisallowInterceptTouchEvent(false)
                }
                isDragging = false
                touchCallback?.onDragEnd()
                return true
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    fun updateBottomEdge(bottom: Int) {
        maxBottom = bottom
    }
}
