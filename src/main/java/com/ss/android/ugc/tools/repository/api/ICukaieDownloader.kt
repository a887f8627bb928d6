/*
 * Downloads resources by key and reports each key's progress as an Observable of DownloadEvent. It
 * also offers batch cancellation, observer registration and a nullable state lookup, which
 * checkIsDownloading reads as not downloading when null.
 */
package com.ss.android.ugc.tools.repository.api

import io.reactivex.Observable

interface ICukaieDownloader<KEY : Any, RESULT : Any, INFO : Any> {

    /**
     * 下载
     * @param key 下载标识
     * @param visible 是否可见
     *
     */
    fun download(key: KEY, visible: Boolean = true): Observable<DownloadEvent<KEY, RESULT>>

    /**
     * 取消全部下载
     * @param invisibleOnly 是否只取消不可见的下载
     *
     */
    fun cancelAllDownload(invisibleOnly: Boolean = false)

    /**
     * 查看下载状态
     * @param key 待查看的 Repository Key
     * @return 目前的下载状态及一个标记
     *
     */
    fun checkDownloadState(key: KEY): Pair<DownloadState, Boolean>?

    fun addDownloadObserver(observer: IDownloadObserver<KEY, INFO>)

    /**
     * Takes no key, so one stream carries events for any key.
     */
    fun observeDownloadEvent(): Observable<DownloadEvent<KEY, RESULT>>

}
