/*
 * Pairs a resource item with its parsed music params and adds mutable UI state.
 */
package com.volcengine.effectone.music.data

import com.volcengine.effectone.data.EOResourceMusicParams
import com.volcengine.effectone.data.IEOResourceItem

data class EOBaseMusicResultItem(
    val resourceItem: IEOResourceItem?,
    val params: EOResourceMusicParams?
) {
    /**
     * These body vars are not part of equals or hashCode, so changing them does not alter
     * equality.
     */
    var isShowUseBtn = false
    var isSelect = false
    var downloadStatus: DownloadStatus = DownloadStatus.REOMTE
}
