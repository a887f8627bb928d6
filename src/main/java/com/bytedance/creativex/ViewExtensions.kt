/*
 * Adds two Boolean visibility properties to View that read true only when VISIBLE and, on write,
 * change visibility only when it differs, hiding with GONE or with INVISIBLE respectively.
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
