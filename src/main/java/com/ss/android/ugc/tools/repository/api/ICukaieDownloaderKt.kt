/*
 * Adds an extension telling whether a key's download is still pending or started; JvmName sets the
 * Java class name.
 */
@file:JvmName("ICukaieDownloaderKt")

package com.ss.android.ugc.tools.repository.api

import com.ss.android.ugc.tools.repository.api.DownloadState.PENDING
import com.ss.android.ugc.tools.repository.api.DownloadState.START

/**
 * 扩展
 */

fun <KEY: Any, RESULT: Any, INFO: Any> ICukaieDownloader<KEY, RESULT, INFO>.checkIsDownloading(
        key: KEY): Boolean {
    // A null state gives false, and the pair's Boolean flag is ignored.
    return this.checkDownloadState(key)?.let { (state) ->
        state == PENDING || state == START
    } ?: false
}
