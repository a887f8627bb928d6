/*
 * Attaches touch listeners that give a view pressed feedback over 100 ms, either dimming alpha to
 * half or enlarging it to 1.2 times. A down event starts the pressed animation, and an up or
 * cancel event reverses it. Each call replaces any earlier touch listener on the view.
 */
package com.volcengine.effectone.utils

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object TouchAnimationUtils {

    @SuppressLint("ClickableViewAccessibility")
    fun alphaAnimationSwitch(view: View?) {
        view?.setOnTouchListener { v, event ->
            // a tag of false disables the touch animation
            if (v.tag == false) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> animateAlpha(true, v)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> animateAlpha(false, v)
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return@setOnTouchListener false
        }
    }

    private fun animateAlpha(isAlpha: Boolean, v: View) {
        ObjectAnimator.ofFloat(
            v, "alpha",
            if (isAlpha) 1f else 0.5f,
            if (isAlpha) 0.5f else 1f
        ).apply {
            duration = 100
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun scaleAnimationSwitch(view: View?) {
        view?.setOnTouchListener { v, event ->
            // a tag of false disables the touch animation
            if (v.tag == false) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> animateScale(v, true)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> animateScale(v, false)
            }
            return@setOnTouchListener false
        }
    }

    private fun animateScale(view: View, isDown: Boolean) {
        // animate() starts from the current scale, so an early release eases back from wherever
        // the press animation had reached.
        view.animate()
            .scaleX(if (isDown) 1.2f else 1f)
            .scaleY(if (isDown) 1.2f else 1f)
            .setDuration(100)
            .start()
    }
}
