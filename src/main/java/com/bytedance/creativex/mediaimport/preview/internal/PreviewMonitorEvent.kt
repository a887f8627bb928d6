/*
 * Monitoring events from a preview; the only kind reports played duration and whether playback
 * failed.
 */
package com.bytedance.creativex.mediaimport.preview.internal

sealed class PreviewMonitorEvent<out DATA> {
    /**
     * 上报预览播放时间日志
     */
    data class VideoPlayStatus<out DATA>(
        val data: DATA,
        val playedDuration: Int,
        val errorOccurred: Boolean
    ): PreviewMonitorEvent<DATA>()
}
