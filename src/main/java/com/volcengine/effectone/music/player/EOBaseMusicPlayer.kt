/*
 * Adapts music result items onto EOBaseAudioPlayer, using the item's resource absPath as the
 * playback id, and forwards the transport controls. Position, duration and seek read the shared
 * mediaPlayer directly, outside its lock.
 */
package com.volcengine.effectone.music.player

import com.volcengine.effectone.music.data.EOBaseMusicResultItem

object EOBaseMusicPlayer {

    fun isPlaying(item: EOBaseMusicResultItem): Boolean {
        return EOBaseAudioPlayer.isPlaying(item.resourceItem?.absPath ?: "")
    }

    fun play(
        item: EOBaseMusicResultItem,
        isLocal: Boolean,
        playAnim: (impactPlayerState: Boolean) -> Unit,
        onProgress: ((curProgress: Int, totalDuration: Int) -> Unit)?,
        onPlayComplete: () -> Unit = {}
    ) {

        // A non-local item gets an empty path here.
        val localPath = if (isLocal) item.resourceItem?.absPath ?: "" else ""

        // The first argument is the id and localPath is the data source, so toggling compares
        // items by absPath.
        EOBaseAudioPlayer.play(
            item.resourceItem?.absPath ?: "",
            localPath,
            playAnim = playAnim,
            onProgress = onProgress,
            onPlayComplete = onPlayComplete
        )
    }

    fun resume() {
        EOBaseAudioPlayer.resume()
    }

    fun pause() {
        EOBaseAudioPlayer.pause()
    }

    fun stop() {
        EOBaseAudioPlayer.stop()
    }

    fun clear() {
        EOBaseAudioPlayer.clear()
    }

    /**
     * get the current position of the media file in milliseconds
     */
    fun getCurrentPosition(): Int {
        // Returns 0 when no player exists or when the player throws.
        return try {
            EOBaseAudioPlayer.mediaPlayer?.currentPosition ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * get the total duration of the media file in milliseconds
     */
    fun getTotalDuration(): Int {
        return try {
            EOBaseAudioPlayer.mediaPlayer?.duration ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun seek(playTime: Int) {
        val currentPlayer = EOBaseAudioPlayer.mediaPlayer
        // No-op when no player exists.
        currentPlayer?.seekTo(playTime)
    }

    fun isPlaying(id: String): Boolean {
        return EOBaseAudioPlayer.isPlaying(id)
    }

}
