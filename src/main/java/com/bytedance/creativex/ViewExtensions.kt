/*
 * Adds two Boolean visibility properties to View that read true only when VISIBLE and, on write,
 * change visibility only when it differs, hiding with GONE or with INVISIBLE respectively. The
 * setVisibleOrGone/setVisibleOrInvisible (and get...) functions give the same access to callers
 * that use the accessor form.
 */
package com.bytedance.creativex

import android.view.View

var View.visibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(visible) {
        if (visible && visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        } else if (!visible && visibility != View.GONE) {
            visibility = View.GONE
        }
    }

var View.visibleOrInvisible: Boolean
    get() = visibility == View.VISIBLE
    set(visible) {
        if (visible && visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        } else if (!visible && visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

@JvmName("setVisibleOrGoneValue")
fun View.setVisibleOrGone(visible: Boolean) {
    visibleOrGone = visible
}

@JvmName("setVisibleOrInvisibleValue")
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibleOrInvisible = visible
}

@JvmName("getVisibleOrGoneValue")
fun View.getVisibleOrGone(): Boolean = visibleOrGone

@JvmName("getVisibleOrInvisibleValue")
fun View.getVisibleOrInvisible(): Boolean = visibleOrInvisible
