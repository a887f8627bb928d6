/*
 * Fans out download callbacks to every registered IDownloadObserver, so a downloader can report to
 * a single object. Observers are kept in insertion order without duplicates and are called
 * synchronously on the calling thread.
 */
package com.ss.android.ugc.tools.repository.api

internal class OverallDownloadObserver<KEY : Any, INFO : Any> :
        IDownloadObserver<KEY, INFO> {

    fun addObserver(observer: IDownloadObserver<KEY, INFO>) {
        // Uses equals, so adding an equal observer twice leaves one entry and it is notified once
        // per event.
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
    }

    fun removeObserver(observer: IDownloadObserver<KEY, INFO>) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    /**
     * Must not be changed from inside a callback, because the notify loops iterate it directly.
     */
    private val observers = mutableListOf<IDownloadObserver<KEY, INFO>>()

    override fun onDownloadStart(downloadingCount: Int, corePoolSize: Int, key: KEY) {
        for (observer in observers) {
            observer.onDownloadStart(downloadingCount, corePoolSize, key)
        }
    }

    override fun onDownloadSuccess(key: KEY, duration: Long?, extra: INFO?) {
        for (observer in observers) {
            observer.onDownloadSuccess(key, duration, extra)
        }
    }

    override fun onDownloadFailed(key: KEY, duration: Long?, exception: Exception?, extra: INFO?) {
        for (observer in observers) {
            observer.onDownloadFailed(key, duration, exception, extra)
        }
    }

}
