/*
 * A spinning loading icon that rotates itself a full turn every 800 ms, at a constant speed, with
 * no end. The animator is created on first use and driven by three triggers: attaching the view to
 * a window, the visibility changes that callers route through changeVisibility, and detaching the
 * view. Hidden or detached views therefore never keep spinning.
 */
package com.volcengine.effectone.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.volcengine.ck.logkit.LogKit

class EOLoadingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "EOLoadingImageView"

        private const val DURATION_TIME = 800L
    }


    /**
     * Built lazily, so the first start or stop call creates it. Because it animates the view's own
     * rotation property, one animator per view is kept.
     */
    private val rotateAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = DURATION_TIME
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    init {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    fun startAnimator() {
        // Skipping start while running avoids restarting the cycle from 0 degrees on repeated
        // calls.
        if (!rotateAnimator.isRunning) {
            LogKit.i(TAG, "startAnimator")
            rotateAnimator.start()
        } else {
            LogKit.i(TAG, "already start")
        }
    }

    fun stopAnimator() {
        LogKit.i(TAG, "stopAnimator")
        // Cancelling leaves the icon at whatever angle it had reached.
        rotateAnimator.cancel()
    }

    fun changeVisibility(visibility: Int) {
        setVisibility(visibility)
        // Any other value, in practice VISIBLE, resumes spinning.
        if (visibility == INVISIBLE || visibility == GONE) {
            stopAnimator()
        } else {
            startAnimator()
        }
    }

    /**
     * 随视图挂载与分离启停旋转动画
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }
}
