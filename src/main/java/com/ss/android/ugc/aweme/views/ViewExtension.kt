/*
 * Extensions on View and Context for dip-to-pixel conversion, chainable visibility setters,
 * debounced click wiring, and posting to the view's queue guarded by a lifecycle check.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Context.dip2Px(dipValue: Float): Float {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 makes a later Int truncation round to nearest: 10 dip at density 2.75 gives 27.5
    // + 0.5 = 28.0.
    return dipValue * scale + 0.5f
}

fun View.show(): View {
    visibility = View.VISIBLE
    return this
}

fun View.invisible(): View {
    visibility = View.INVISIBLE
    return this
}

fun View.hide(): View {
    visibility = View.GONE
    return this
}

fun View.showIf(show: Boolean): View {
    visibility = if (show) View.VISIBLE else View.GONE
    return this
}

fun View.setDebounceOnClickListener(run: () -> Unit) {
    setOnClickListener(object : DebounceOnClickListener() {
        override fun doClick(v: View?) {
            run()
        }
    })
}

fun View.setGlobalDebounceOnClickListener(delayInterval: Int = 300, run: () -> Unit) {
    // Passing true shares one lock across every globally debounced view, so a tap here also blocks
    // taps on other such views until the delay ends.
    setOnClickListener(object : GlobalDebounceOnClickListener(delayInterval, true) {
        override fun doClick(v: View) {
            run()
        }
    })
}

fun View.postSafely(lifecycleOwner: LifecycleOwner, runnable: () -> Unit) {
    post {
        // Only run while the owner is at least CREATED; failures are ignored
        try {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                runnable()
            }
        } catch (ignored: Exception) {

        }
    }
}
