/*
 * Base click listener that runs doClick only when no click was accepted in the last delayMillis.
 * The lock is either one static flag shared by all global instances or a flag private to this
 * instance.
 */
package com.ss.android.ugc.aweme.views

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *  点击事件防抖
 *  @param global 是否是全局防抖，即多个View之间互斥，如果设为false，则仅能防止自身View的2次快速点击
 */
abstract class GlobalDebounceOnClickListener @JvmOverloads constructor(
    private val delayMillis: Int = 300,
    private val global: Boolean = true
) : View.OnClickListener {

    companion object {
        var globalEnabled = true
            private set
    }

    private var localEnabled = true

    private fun canClick() = if (global) globalEnabled else localEnabled

    private fun setDebounceEnabled(value: Boolean) {
        if (global) globalEnabled = value else localEnabled = value
    }

    private val resetTask = Runnable { setDebounceEnabled(true) }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // With 300 ms, a tap at 0 runs doClick and a tap at 100 is dropped; once resetTask fires
        // at 300, taps run again. Dropped taps are still tracked.
        if (canClick()) {
            setDebounceEnabled(false)
            v.postDelayed(resetTask, delayMillis.toLong())
            doClick(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    abstract fun doClick(v: View)
}
