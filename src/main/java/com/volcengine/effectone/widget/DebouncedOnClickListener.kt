/*
 * Wraps View.OnClickListener so that onDebouncedClick runs only when the same view was not clicked
 * within minimumIntervalMillis before. Click times are kept per view in a WeakHashMap.
 */
package com.volcengine.effectone.widget

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedOnClickListener @JvmOverloads constructor(
    private val minimumIntervalMillis: Long = 300L,
) : View.OnClickListener {

    private val lastClickTimes = WeakHashMap<View, Long>()

    abstract fun onDebouncedClick(v: View?)

    @SensorsDataInstrumented
    override fun onClick(v: View) {

        val previousClickTimestamp = lastClickTimes.get(v)
        val currentTimestamp = SystemClock.uptimeMillis()
        // The time is stored even for suppressed clicks. With 300ms, clicks at 0, 200 and 450 fire
        // only the first, because the gaps of 200 and 250 are each measured from the previous tap.
        lastClickTimes.put(v, currentTimestamp)

        if (previousClickTimestamp == null ||
            abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis
        ) {
            onDebouncedClick(v)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
