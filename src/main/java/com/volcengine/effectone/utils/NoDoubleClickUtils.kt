/*
 * Debounces clicks per view by remembering each view's last accepted click time in milliseconds.
 */
package com.volcengine.effectone.utils

import android.view.View
import java.util.WeakHashMap

/**
 * [View] 防抖点击工具
 */
object NoDoubleClickUtils {
    // 默认两次点击间隔不能少于600ms
    private const val defaultInterval = 600

    /**
     * Weak keys let an entry disappear once its view is garbage collected.
     */
    private val lastClickTimes: WeakHashMap<View, Long> = WeakHashMap()

    /**
     * 判断两次点击间隔是否大于spaceTime, 如果大于, 返回false, 并重新记录点击事件
     */
    @JvmStatic
    @JvmOverloads
    fun isDoubleClick(
        view: View?,
        spaceTime: Long = defaultInterval.toLong()
    ): Boolean {
        if (view == null) return false
        val lastClickTime = lastClickTimes[view]
        val thisClickTime = System.nanoTime() / 1000000
        return if (lastClickTime == null) {
            lastClickTimes[view] = thisClickTime
            false
        } else {
            // A rejected click does not refresh the stored time, so with the 600 ms default,
            // clicks at 0, 400 and 700 ms return false, true, false.
            val isClick2Fast = (thisClickTime - lastClickTime) <= spaceTime
            if (!isClick2Fast) lastClickTimes[view] = thisClickTime
            isClick2Fast
        }
    }

    fun clear() {
        lastClickTimes.clear()
    }
}
