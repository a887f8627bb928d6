/*
 * Keeps a StyleTextView's marquee scrolling by always reporting focus and passing only focus-gain
 * events to the superclass. Losing view focus or window focus therefore never reaches the base
 * handling.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

/**
 * 始终视为获得焦点, 并忽略失去焦点的事件, 使跑马灯持续滚动
 */
class StyleAlwaysMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : StyleTextView(context, attrs, defStyleAttr) {

    /**
     * A loss event is dropped here, so the superclass never handles losing focus.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(
                    focused,
                    direction,
                    previouslyFocusedRect
            )
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    override fun isFocused(): Boolean {
        return true
    }
}
