/*
 * Adds click-listener helpers to views. Each drops a click when NoDoubleClickUtils reports it as a
 * double click, and reports every click to SensorsData tracking.
 */
package com.volcengine.effectone.extensions

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.volcengine.effectone.utils.NoDoubleClickUtils

fun View.setNoDoubleClickListener(block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // Tracking below runs even when the click is dropped, so ignored double clicks are
            // still recorded.
            if (!NoDoubleClickUtils.isDoubleClick(v)) block(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

/**
 * Same as above, but passes interval to the double-click check.
 */
fun View.setNoDoubleClickListener(interval: Long, block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (!NoDoubleClickUtils.isDoubleClick(v, interval)) block(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}
