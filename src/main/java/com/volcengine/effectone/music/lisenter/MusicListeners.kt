/*
 * Listeners of the music panel: playback of the previewed song, clicks on a row or its "use"
 * button, and requests to scroll the list to a row.
 */
package com.volcengine.effectone.music.lisenter

import com.volcengine.effectone.music.data.EOBaseMusicResultItem

interface EOBaseAudioPlayListener {
    fun onStart(isPlaying: Boolean, item: EOBaseMusicResultItem)
    fun onProgress(currentTime: Int, totalTime: Int)
    fun onComplete()
    fun onPause(isPlaying: Boolean)
}

interface EOBaseItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
    fun onUseBtnClick(item: T, position: Int)
}

interface EOBaseScrollRequest {
    fun requestScroll(position: Int)
}
