/*
 * The preview's video player on android.media.MediaPlayer: prepares the source asynchronously,
 * starts once prepared when play was asked for earlier, reports prepare/start/stop/completion/
 * size/first-frame/error to the listener and counts the time played.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import com.bytedance.creativex.mediaimport.preview.internal.IVideoPlayer
import com.bytedance.creativex.mediaimport.preview.internal.VideoPlayerListener

/**
 * Plays a video through one android.media.MediaPlayer at a time: setting a non-null dataSource
 * releases any current player, builds a new one and prepares it asynchronously. A play() call made
 * before preparation finishes is remembered in playWhenPrepared and carried out by the prepared
 * callback; pause() and stop() cancel it. The surface and the looping flag are kept in fields, so
 * they carry over to each new player. Played time is started on every real start and stopped on
 * pause, stop, non-looping completion, error and release.
 */
class VideoPlayer(context: Context, configureBuilder: (Configure.() -> Unit)? = null) : IVideoPlayer {

    /** Options of the player, set through the preview's videoPlayerConfigureBuilder. */
    class Configure

    /**
     * Keeps the application context, not the one passed in; prepare() uses it for setDataSource.
     */
    private val appContext = context.applicationContext
    init {
        Configure().apply { configureBuilder?.invoke(this) }
    }
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Source of playedDuration; started in play() and stopped wherever playback ends.
     */
    private val played = PlayedDuration()
    /**
     * Set when play() arrives before preparation ends; cleared by play(), pause() and stop().
     */
    private var playWhenPrepared = false
    /**
     * Kept so that prepare() can attach it to each newly built MediaPlayer.
     */
    private var surface: Surface? = null

    /**
     * Applied to the current player at once; prepare() copies it to every later player.
     */
    override var isLooping: Boolean = false
        set(value) {
            field = value
            mediaPlayer?.isLooping = value
        }

    /**
     * A non-null value rebuilds the player at once; null only clears the field and leaves the
     * current player as it is.
     */
    override var dataSource: Uri? = null
        set(value) {
            field = value
            if (value != null) prepare(value)
        }

    override var videoListener: VideoPlayerListener? = null

    /**
     * True only from the prepared callback until stop(), release() or the next prepare().
     */
    override var isPrepared: Boolean = false
        private set

    /**
     * False while preparing, after stop() and when there is no player.
     */
    override val isPlaying: Boolean
        get() = isPrepared && mediaPlayer?.isPlaying == true

    /**
     * 0 until prepared, and 0 with no player; videoHeight below follows the same rule.
     */
    override val videoWidth: Int
        get() = if (isPrepared) mediaPlayer?.videoWidth ?: 0 else 0

    override val videoHeight: Int
        get() = if (isPrepared) mediaPlayer?.videoHeight ?: 0 else 0

    override val playedDuration: Int
        get() = played.getPlayedDuration()

    private fun prepare(uri: Uri) {
        releasePlayer()
        isPrepared = false
        val player = MediaPlayer()
        mediaPlayer = player
        player.isLooping = isLooping
        surface?.let { player.setSurface(it) }
        player.setOnPreparedListener {
            isPrepared = true
            videoListener?.onPrepared(this)
            if (playWhenPrepared) play()
        }
        player.setOnVideoSizeChangedListener { _, width, height ->
            videoListener?.onVideoSizeChanged(this, width, height)
        }
        // Only the rendering-start info is forwarded; returning false leaves the info unhandled.
        player.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) videoListener?.onRenderStart()
            false
        }
        // When looping, completion is still reported, but the played time keeps running.
        player.setOnCompletionListener {
            if (!isLooping) played.stop()
            videoListener?.onCompletion()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        player.setOnErrorListener { _, _, _ ->
            played.stop()
            videoListener?.onError()
            true
        }
        // If setDataSource or prepareAsync throws, onError is reported and the player stays
        // unprepared; a later play() then only sets playWhenPrepared.
        try {
            player.setDataSource(appContext, uri)
            player.prepareAsync()
        } catch (e: Exception) {
            videoListener?.onError()
        }
    }

    /**
     * Stored even when there is no player yet; passing null detaches the current player's surface.
     */
    override fun setSurface(surface: Surface?) {
        this.surface = surface
        mediaPlayer?.setSurface(surface)
    }

    /**
     * With no player it does nothing; before preparation it only defers; when already playing it
     * sends no second onStart.
     */
    override fun play() {
        val player = mediaPlayer ?: return
        if (!isPrepared) {
            playWhenPrepared = true
            return
        }
        playWhenPrepared = false
        if (!player.isPlaying) {
            player.start()
            played.start()
            videoListener?.onStart()
        }
    }

    /**
     * Also cancels a deferred play, so a pause during preparation keeps the video from starting.
     */
    override fun pause() {
        playWhenPrepared = false
        if (isPlaying) {
            mediaPlayer?.pause()
            played.stop()
        }
    }

    /**
     * Ignored before preparation and after stop().
     */
    override fun seekTo(positionMs: Int) {
        if (isPrepared) mediaPlayer?.seekTo(positionMs)
    }

    /**
     * Leaves isPrepared false, so a later play() only sets the flag; playback resumes once a new
     * dataSource triggers prepare().
     */
    override fun stop() {
        playWhenPrepared = false
        if (isPrepared) {
            mediaPlayer?.stop()
            isPrepared = false
            played.stop()
            videoListener?.onStop()
        }
    }

    /**
     * Keeps dataSource and videoListener; setting dataSource again builds a new player.
     */
    override fun release() {
        releasePlayer()
        surface = null
    }

    /**
     * Shared by prepare() and release(): drops the player and stops the played-time count.
     */
    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        played.stop()
    }
}
