/*
 * Player of one preview video, rendered onto a Surface. Written from the preview video page that
 * drives it: source, looping, listener, play/pause/seek/stop/release and what it reports back.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import android.net.Uri
import android.view.Surface

interface IVideoPlayer {
    var isLooping: Boolean
    var dataSource: Uri?
    var videoListener: VideoPlayerListener?
    val isPlaying: Boolean
    val isPrepared: Boolean
    val videoWidth: Int
    val videoHeight: Int
    /** Milliseconds played so far. */
    val playedDuration: Int

    fun setSurface(surface: Surface?)
    fun play()
    fun pause()
    fun seekTo(positionMs: Int)
    fun stop()
    fun release()
}
