/*
 * Routes touch events from one view to several child touch delegates. A down event is offered to
 * each registered delegate in insertion order, and the first delegate that returns true becomes
 * the active delegate. Move, up and cancel events then go only to that delegate, and up or cancel
 * also clear it. The delegate list and the active delegate are the only state, so add, remove and
 * clear must keep the two consistent and stop events reaching a dropped delegate.
 */
package com.ss.android.ugc.tools.accessibility

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * Allows for several {@link TouchDelegate} ({@code TouchDelegate}) objects to be specified on a
 * single view.
 */
internal class TouchDelegateGroup(uselessHackyView: View?) :
    TouchDelegate(Rect(), uselessHackyView) {
    /**
     * Kept in insertion order, which is the order down events are offered in. Duplicates are
     * allowed, and a duplicate that declines the down is simply asked twice.
     */
    private val delegates: MutableList<TouchDelegateChildren> = ArrayList()

    /**
     * The active delegate, the delegate in which the down touch event occurred. While the touch
     * is down and moving, it will continue to pass touch events to this delegate even if the touch
     * point has moved outside its area.
     */
    private var activeDelegate: TouchDelegateChildren? = null


    fun addDelegate(touchDelegate: TouchDelegateChildren) {
        delegates.add(touchDelegate)
    }

    fun clearDelegates() {
        delegates.clear()
        // Dropping the active delegate here stops later move or up events of the current gesture
        // from reaching a delegate that is no longer in the list.
        activeDelegate = null
    }

    fun removeDelegate(touchDelegate: TouchDelegateChildren) {
        delegates.remove(touchDelegate)
        if (activeDelegate == touchDelegate) {
            // Same reason as in clearDelegates: a removed delegate must not keep receiving the
            // rest of a gesture it captured.
            activeDelegate = null
        }
    }

    /**
     * Never calls super, so the empty Rect passed to the superclass plays no part in routing.
     * event.action is compared whole, so any other action, including values carrying pointer-index
     * bits, maps to null and returns false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var touchDelegate: TouchDelegateChildren?
        touchDelegate = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                var i = 0
                val posDelegatesCount = delegates.size
                while (i < posDelegatesCount) {
                    // For each of our delegates, check if the down event is in its area and if
                    // so, capture it and send the event to the delegate.
                    val tmpDelegate: TouchDelegateChildren = delegates[i]
                    if (tmpDelegate.onTouchEvent(event)) {
                        // Capture the event's delegate and return after we've found a delegate
                        // to handle the event.
                        activeDelegate = tmpDelegate
                        return true
                    }
                    i++
                }
                // No delegate claimed the down, so the gesture is reported unhandled and
                // activeDelegate keeps whatever it held before.
                return false
            }
            MotionEvent.ACTION_MOVE -> activeDelegate
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val returnDelegate: TouchDelegateChildren? = activeDelegate
                // Cleared before dispatch, so the next gesture starts with no active delegate even
                // if this delegate's handler throws.
                activeDelegate = null
                returnDelegate
            }
            else -> null
        }

        // The past delegate is the only delegate to receive events when the motion event is
        // inside the delegate area and if the motion moves outside the delegate, the delegate
        // should still have a chance of handling the event.
        // If we do not have an active delegate this will return false.
        return touchDelegate?.onTouchEvent(event) ?: false
    }

}
