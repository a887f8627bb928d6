/*
 * A TextView whose marquee scrolling follows a flag rather than real focus: isFocused reports the
 * flag, and changing the flag replays a window-focus change.
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.tools.view.style.StyleTextView

/**
 * 手动控制的 TextView 跑马灯效果
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    StyleTextView(context, attrs, defStyleAttr) {

    var isMarqueeEnable = false
        set(enable) {
            // Setting the same value again does not replay the focus change.
            if (field != enable) {
                field = enable
                onWindowFocusChanged(enable)
            }
        }

    override fun isFocused(): Boolean {
        return isMarqueeEnable
    }

}
