/*
 * Declares no constants; each would carry a logType string.
 */
package com.ss.android.ugc.tools.monitor

enum class MonitorLogType(val logType: String) {
    ;
}
