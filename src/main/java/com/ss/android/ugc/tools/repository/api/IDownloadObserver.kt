/*
 * Receives download start, success and failure notices of a downloader (OverallDownloadObserver
 * fans them out).
 */
package com.ss.android.ugc.tools.repository.api

interface IDownloadObserver<KEY, INFO> {
    fun onDownloadStart(downloadingCount: Int, corePoolSize: Int, key: KEY)
    fun onDownloadSuccess(key: KEY, duration: Long?, extra: INFO?)
    fun onDownloadFailed(key: KEY, duration: Long?, exception: Exception?, extra: INFO?)
}
