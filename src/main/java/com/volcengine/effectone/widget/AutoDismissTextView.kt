/*
 * TextView that shows a message and then hides itself, either after a delay posted on a
 * main-thread Handler or when an alpha blink animation ends.
 */
package com.volcengine.effectone.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

class AutoDismissTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val uiHandler by lazyOf(
        Handler(Looper.getMainLooper())
    )
    private var blinkAnimator = ValueAnimator.ofFloat(0.5f, 1f)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending hide so it cannot run after the view leaves the window.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Display to the specified duration, after which hide.
     * @param content Text to be displayed.
     * @param showTime Display time, unit is milliseconds.
     */
    fun showText(content: String, showTime: Long = 1000L) {
        text = content
        visibility = View.VISIBLE
        // Clears any earlier hide, so each call restarts the timer: showing at 0 ms and again at
        // 600 ms, each for 1000 ms, hides at 1600 ms.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.postDelayed({
            visibility = View.GONE
        }, showTime)
    }

    /**
     * Display and hide cyclically based on the time intervals
     * @param content Text to be displayed.
     * @param duration Animation cycle.
     * @param time Number of repetitions.
     */
    fun showTextWithBlink(content: String, duration: Long = 1000L, time: Int = 1) {
        // cancel also fires onAnimationEnd on listeners added earlier, which sets GONE; cancelling
        // before setting VISIBLE keeps the new text shown.
        blinkAnimator.cancel()
        text = content
        visibility = View.VISIBLE
        blinkAnimator.duration = duration
        // repeatCount counts extra cycles, so time = 3 gives three 0.5-to-1 alpha ramps; with a
        // 1000 ms duration the text goes GONE after about 3000 ms.
        blinkAnimator.repeatCount = time - 1
        blinkAnimator.removeAllUpdateListeners()
        blinkAnimator.removeAllListeners()
        blinkAnimator.addUpdateListener { animator ->
            val fraction = animator.animatedValue as Float
            alpha = fraction
        }
        blinkAnimator.addListener(object :Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        blinkAnimator.start()
    }
}
