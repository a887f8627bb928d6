/*
 * Click listener that runs doClick for a view's click only when the previous accepted click of
 * this listener is at least intervalMs old; quicker repeat taps are dropped.
 */
package com.ss.android.ugc.aweme.views

import android.os.SystemClock
import android.view.View

abstract class DebounceOnClickListener @JvmOverloads constructor(
    private val intervalMs: Long = 500L
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMs) {
            lastClickTime = now
            doClick(v)
        }
    }

    abstract fun doClick(v: View?)
}
