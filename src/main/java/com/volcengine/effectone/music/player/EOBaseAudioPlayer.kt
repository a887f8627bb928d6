/*
 * Plays one audio source at a time through a single shared MediaPlayer held by this singleton,
 * keyed by a caller-supplied id. play either starts a new source or toggles pause and resume for
 * the current id. To start a source, startPlayer resets or creates the player, wires its listeners
 * and prepares it asynchronously. The prepared and completion listeners and the public control
 * methods run under a spin lock built on lockFlag, and they share the paused, prepared and
 * currentId flags. While audio plays, a Timer pushes position and duration to the stored progress
 * callback every 100 ms until pause, stop, clear or completion cancels it.
 */
package com.volcengine.effectone.music.player

import android.media.MediaPlayer
import com.volcengine.ck.logkit.LogKit
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

object EOBaseAudioPlayer {
    const val TAG = "EOBaseAudioPlayer"

    /**
     * Readable by other objects for position, duration and seeking; null until the first
     * startPlayer, and null again after clear or a failed play.
     */
    var mediaPlayer: MediaPlayer? = null

    private var progressCallback: ((curProgress: Int, totalDuration: Int) -> Unit)? = null
    private var paused = false
    private var prepared = false
    private var progressTimer: Timer? = null
    /**
     * True means unlocked: acquire flips it to false and release flips it back.
     */
    private var lockFlag = AtomicBoolean(true)
    /**
     * Id of the source last handed to startPlayer; null after stop, clear or a failure, so the
     * next play with any id starts fresh.
     */
    private var currentId: String? = ""

    fun startPlayer(
        playPath: String,
        looping: Boolean = true,
        playAnim: (impactPlayerState: Boolean) -> Unit,
        onPlayComplete: () -> Unit = {},
        onPlayError: (what: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        // An existing player is reset and reused and keeps its looping setting; only a newly
        // created player takes the looping argument.
        val player = mediaPlayer?.apply { reset() } ?: MediaPlayer().apply {
            isLooping = looping
            mediaPlayer = this
        }
        player.setOnErrorListener { mp, what, extra ->
            handlePlayError(
                onPlayError,
                mp,
                what,
                extra
            )
        }
        player.setOnPreparedListener { mp ->
            handlePrepared(player, playAnim, mp)
        }
        player.setOnCompletionListener { mp ->
            handleCompletion(onPlayComplete, mp)
        }
        player.setDataSource(playPath)
        // Preparation finishes later in handlePrepared, which starts playback unless paused was
        // set in the meantime.
        player.prepareAsync()
    }

    fun play(
        id: String,
        playPath: String,
        looping: Boolean = true,
        playAnim: (impactPlayerState: Boolean) -> Unit,
        onProgress: ((curProgress: Int, totalDuration: Int) -> Unit)?,
        onPlayComplete: () -> Unit = {},
        onPlayError: (what: Int, msg: String) -> Unit = { _, _ -> }
    ) = runLocked {
        try {
            progressCallback = onProgress
            // Example: play("a") starts a; a second play("a") while it sounds pauses it; a third
            // resumes it; play("b") switches sources.
            if (currentId != id) { // 播放新音频
                paused = false
                prepared = false
                cancelProgress()
                startPlayer(playPath, looping, playAnim, onPlayComplete, onPlayError)
                currentId = id
            } else { // 恢复播放或暂停
                mediaPlayer?.run {
                    if (!paused) {
                        if (isPlaying) {
                            pause()
                            playAnim(false)
                            paused = true
                            cancelProgress()
                        } else {
                            // Same id, neither playing nor paused (for instance still preparing):
                            // only the flag is cleared, so handlePrepared will start it.
                            paused = false
                        }
                    } else {
                        paused = false
                        if (prepared) {
                            start()

                            startProgress(progressCallback)
                            isLooping = false
                            playAnim(true)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Clearing currentId and releasing the player makes the next play rebuild everything.
            currentId = null
            onPlayError(-1, e.message.toString())
            mediaPlayer?.run {
                this.release()
                this@EOBaseAudioPlayer.mediaPlayer = null
            }
        }
    }

    private fun handlePlayError(
        onError: (what: Int, msg: String) -> Unit,
        mp: MediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        onError(what, "extra: $extra")
        // Returning false lets MediaPlayer also invoke the completion listener after the error.
        return false
    }

    private fun handlePrepared(
        player: MediaPlayer,
        playAnim: (impactPlayerState: Boolean) -> Unit,
        mp: MediaPlayer
    ) = runLocked {
        prepared = true
        if (!paused) {
            player.isLooping = false
            player.seekTo(0)
            mp.start()

            startProgress(progressCallback)
            playAnim(true)
        }
    }

    /**
     * Does nothing when duration is 0 or unknown. Otherwise the first tick comes after 100 ms; a
     * 30000 ms track, for example, reports (currentPosition, 30000) ten times a second. Exceptions
     * thrown by the callback are dropped.
     */
    private fun startProgress(onProgress: ((curProgress: Int, totalDuration: Int) -> Unit)?) {
        val totalDuration = mediaPlayer?.duration ?: 0
        if (totalDuration > 0) {
            progressTimer = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            onProgress?.invoke(mediaPlayer?.currentPosition ?: 0, totalDuration)
                        } catch (e: Exception) {
                        }
                    }
                }, 100, 100)
            }
        }
    }

    private fun handleCompletion(
        onPlayComplete: () -> Unit,
        mp: MediaPlayer?
    ) = runLocked {
        // Marking paused makes a later play with the same id resume via start(). The final
        // callback reports position equal to duration, so listeners see the track as finished.
        paused = true
        onPlayComplete()
        progressCallback?.invoke(mediaPlayer?.duration ?: 0, mediaPlayer?.duration ?: 0)
        cancelProgress()
    }

    private fun cancelProgress() {
        progressTimer?.cancel()
        progressTimer = null
    }

    fun resume() = runLocked {
        mediaPlayer?.run {
            paused = false
            if (prepared) {
                isLooping = false
                start()

                startProgress(progressCallback)
            }
        }
    }

    fun pause() = runLocked {
        mediaPlayer?.let {
            this.paused = true
            if (it.isPlaying) {
                it.pause()
            }
            cancelProgress()
        }
    }

    fun stop() = runLocked {
        mediaPlayer?.run {
            if (isPlaying) {
                stop()
                cancelProgress()
            }
            setOnPreparedListener(null)
            paused = false
            currentId = null
        }
    }

    fun clear() = runLocked {
        mediaPlayer?.run {
            if (isPlaying) {
                stop()
            }
            setOnPreparedListener(null)
            release()
            cancelProgress()
            mediaPlayer = null
            paused = false
            currentId = null
            progressCallback = null
        }
    }

    /**
     * Exceptions from the body are logged and not rethrown, and release runs in finally, so
     * callers never see a failure and the lock is always freed. The body must not call another
     * runLocked method, or it would spin forever.
     */
    private inline fun runLocked(function: () -> Unit) {
        try {
            acquire()
            function()
        } catch (e: Throwable) {
            LogKit.e(TAG, "error", e)
        } finally {
            release()
        }
    }

    private fun acquire() {
        // Busy-waits without sleeping until the flag reads true.
        while (!lockFlag.compareAndSet(true, false)) {
        }
    }

    private fun release() {
        lockFlag.compareAndSet(false, true)
    }

    fun isPlaying(id: String): Boolean {
        // True only when this id is current, is not flagged paused, and the player reports
        // playing.
        return (currentId == id) && !paused && (mediaPlayer?.isPlaying ?: false)
    }

    fun isPause(id: String): Boolean {
        return (currentId == id) && paused && !(mediaPlayer?.isPlaying ?: false)
    }
}
