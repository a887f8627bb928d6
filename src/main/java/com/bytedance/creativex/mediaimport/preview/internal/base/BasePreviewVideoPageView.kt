/*
 * Provides a base video preview page for a media-import pager. It inflates a layout holding a
 * TextureView, a thumbnail view and a loading view, creates a player only after the previewed file
 * is validated, and sends the player's output to a Surface built from the TextureView's
 * SurfaceTexture. Play and pause requests come from lifecycle resume and pause, pager selection
 * and idle events, and the drag-alpha gesture. They all go through playVideoActual and
 * pauseVideoActual, which do nothing after destroy and defer a play until the player reports
 * prepared. init must run before any other call, because the views are looked up there; destroy
 * reports a play-status event once, then stops and releases the player and the surface.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.creativex.mediaimport.preview.api.IPreviewExitAction
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewVideoPageView
import com.bytedance.creativex.mediaimport.preview.internal.IVideoPlayer
import com.bytedance.creativex.mediaimport.preview.internal.PreviewMonitorEvent
import com.bytedance.creativex.mediaimport.preview.internal.VideoPlayerListener
import com.bytedance.creativex.mediaimport.widget.gesture.CropCenterListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.ListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.configuration.AppearOrDisappearAnimationConfiguration
import com.bytedance.creativex.mediaimport.widget.gesture.scale.ScaleGestureLayoutListener
import com.bytedance.creativex.setVisibleOrGone
import com.ss.android.ugc.tools.utils.UIUtils
import com.volcano.publish.album.R

/**
 * DATA is the page item type, and IMAGE_VIEW is the thumbnail view type returned by
 * provideThumbnailView. videoPlayerProvider is called only from onPreviewFileIsValid, and only
 * while videoPlayer is still null.
 */
abstract class BasePreviewVideoPageView<DATA, IMAGE_VIEW : View>(
    context: Context,
    lifecycle: LifecycleOwner,
    pagerViewModel: IPreviewPagerViewModel<DATA>? = null,
    root: ViewGroup? = null,
    private val attachToRoot: Boolean = false,
    validators: List<IPreviewValidator<DATA>> = emptyList(),
    transViewProvider: ((playTransition: Boolean, data: DATA) -> Pair<View?, Boolean>)? = null,
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null,
    private val videoPlayerProvider: () -> IVideoPlayer
) : BasePreviewPageView<DATA>(
    context,
    lifecycle,
    pagerViewModel,
    root,
    attachToRoot,
    transViewProvider,
    validators
), IPreviewVideoPageView<DATA>, IPreviewExitAction {

    /**
     * Built once at construction by applying the optional builder to the defaults; setupViews,
     * page selection, gestures and animation lookups read it later.
     */
    val viewConfigure = ViewConfigure().apply {
        viewConfigureBuilder?.invoke(this)
    }

    /**
     * Assigned in initTextureView during init; any read before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textureView: TextureView

    var videoPlayer: IVideoPlayer? = null

    /**
     * Set by the player's onError and reported in the destroy event.
     */
    private var errorOccurred: Boolean = false

    /**
     * Set by onPrepared and not cleared by resetStatus. It decides whether a play request is
     * deferred and whether destroy emits the monitor event.
     */
    private var prepared: Boolean = false

    /**
     * Records a play request made before preparation; onPrepared consumes it.
     */
    private var playPending: Boolean = false

    /**
     * True once the first frame has rendered, so a later validation does not show the loading view
     * again.
     */
    private var renderStarted: Boolean = false

    private var loadingView: View? = null

    /**
     * Remembers whether the last alpha transition resumed playback. It starts false, so the first
     * report of alpha 1 triggers a play.
     */
    private var alphaPlaying: Boolean = false

    /**
     * Guards play and pause calls and makes destroy run its teardown only once.
     */
    private var destroyed: Boolean = false

    var videoThumbnailView: IMAGE_VIEW? = null

    var videoSurface: Surface? = null

    /**
     * On resume the current page plays only if the inherited tryShowPreview check returns true;
     * any other page is paused.
     */
    private var lifecycleObserver2: LifecycleObserver = object :
        LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        @Keep
        fun onResume() {
            if (isCurrentPage()) {
                if (tryShowPreview()) {
                    playVideoActual()
                }
            } else {
                pauseVideoActual()
            }
        }

        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        @Keep
        fun onPause() {
            pauseVideoActual()
        }
    }

    /**
     * Backed by lifecycleObserver2, so the base class reads and can replace this same observer.
     */
    override var lifecycleObserver: LifecycleObserver
        get() = lifecycleObserver2
        set(value) {
            lifecycleObserver2 = value
        }

    /**
     * restartAfterPageChanged makes leaving a page seek its video back to 0; keepScreenOn is
     * applied to the content view in setupViews.
     */
    open class ViewConfigure(
        var enableScale: Boolean = true,
        var restartAfterPageChanged: Boolean = true,
        var keepScreenOn: Boolean = true,
        var animationConfiguration: AppearOrDisappearAnimationConfiguration? = null,
        var animationScaleType: ListItemScaleType = CropCenterListItemScaleType()
    )

    private fun setupViews() {
        viewConfigure.run {
            if (keepScreenOn) {
                contentView.keepScreenOn = true
            }
        }

        /**
         * These lookups read contentView, so they run after the base class has set it up.
         */
        initTextureView()
        initThumbnailView()
        initLoadingView()
    }

    /**
     * The event is emitted before the player is stopped and released, so playedDuration is read
     * while the player is still alive; it falls back to 0 when no player exists.
     */
    override fun destroy() {
        if (!destroyed) {
            destroyed = true

            if (prepared) {
                data?.let { pageData ->
                    val event = PreviewMonitorEvent.VideoPlayStatus(
                        pageData,
                        videoPlayer?.playedDuration ?: 0,
                        errorOccurred
                    )
                    monitorEventSubject.onNext(event)
                }
            }

            super.destroy()

            videoPlayer?.run {
                stop()
                release()
            }
            videoSurface?.release()
        }
    }

    /**
     * The selected page plays, and every other page pauses. It also rewinds by default, so swiping
     * away and back replays the video from the start.
     */
    override fun handlePageSelect(page: DATA) {
        super.handlePageSelect(page)
        if (page == data) {
            playVideoActual()
        } else {
            pauseVideoActual(viewConfigure.restartAfterPageChanged)
        }
    }

    /**
     * Plays only when the pager itself is idle on this page; every other idle notification pauses.
     */
    override fun handlePageStateIdle(pager: Boolean) {
        super.handlePageStateIdle(pager)
        if (pager && isCurrentPage()) {
            playVideoActual()
        } else {
            pauseVideoActual()
        }
    }

    /**
     * Flags are cleared before the base init, and the views are looked up last, once contentView
     * is available.
     */
    override fun init() {
        resetStatus()

        super.init()

        setupViews()
    }

    /**
     * Does nothing while videoPlayer is null. The player loops, and its listener updates the flags
     * that play, pause and destroy depend on.
     */
    open fun initPlayer(uri: Uri) {
        videoPlayer?.apply {
            isLooping = true
            dataSource = uri
            videoListener = object : VideoPlayerListener.Default() {
                override fun onPrepared(player: IVideoPlayer) {
                    prepared = true

                    // The user may have swiped away while preparation was still running, so a
                    // non-current page is paused as soon as it is ready.
                    if (!isCurrentPage()) {
                        player.pause()
                    }

                    updateRenderSize(player.videoWidth, player.videoHeight)

                    // A play request arrived before the player was ready.
                    if (playPending) {
                        playVideoActual()
                        // Cleared after the call; prepared is already true here, so
                        // playVideoActual does not set it again.
                        playPending = false
                    }
                }

                override fun onRenderStart() {
                    renderStarted = true
                    // The first rendered frame replaces the static thumbnail and the spinner.
                    videoThumbnailView?.setVisibleOrGone(false)
                    loadingView?.setVisibleOrGone(false)
                }

                override fun onError() {
                    super.onError()
                    errorOccurred = true
                }
            }
        }
    }

    override fun onPreviewFileIsValid(data: DATA, uri: Uri) {
        super.onPreviewFileIsValid(data, uri)
        // Visibility updates run on every validation, but the early return below means the player
        // and its listener are created only once per page.
        textureView.setVisibleOrGone(true)
        if (!renderStarted) {
            loadingView?.setVisibleOrGone(true)
        }

        if (videoPlayer != null) return
        videoPlayer = videoPlayerProvider.invoke()

        showThumbnailActual(uri)

        updateGestureLayout(data)

        initPlayer(uri)

        // The listener is set after the player exists, so onSurfaceTextureAvailable can attach a
        // new Surface to it. Returning true from onSurfaceTextureDestroyed lets the TextureView
        // release the SurfaceTexture itself; a replaced Surface wrapper is released once the new
        // one is attached, and the last one in destroy.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                videoPlayer?.run {
                    val newSurface = Surface(surface)
                    val oldSurface = videoSurface
                    videoSurface = newSurface
                    setSurface(newSurface)
                    oldSurface?.release()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * A missing file hides both the video and the thumbnail.
     */
    override fun onPreviewFileNotExist(data: DATA) {
        super.onPreviewFileNotExist(data)
        textureView.setVisibleOrGone(false)
        videoThumbnailView?.setVisibleOrGone(false)
    }

    /**
     * An unsupported file shows only a still thumbnail, and no player is created for it.
     */
    override fun onPreviewFileNotSupport(data: DATA, uri: Uri) {
        super.onPreviewFileNotSupport(data, uri)
        showThumbnailActual(getUri(data))
    }

    /**
     * Rewinds only when the player is prepared and reset is true; pausing skips the pause call if
     * the player is not playing.
     */
    fun pauseVideoActual(reset: Boolean = false) {
        if (destroyed) return

        playPending = false

        videoPlayer?.run {
            if (isPlaying) {
                pause()
            }

            if (isPrepared && reset) {
                seekTo(0)
            }
        }
    }

    /**
     * Before preparation it records a pending play and still forwards play to the player.
     * onPrepared calls this again to honour the request.
     */
    fun playVideoActual() {
        if (destroyed) return

        if (!prepared) {
            playPending = true
        }
        videoPlayer?.run {
            if (!isPlaying) {
                play()
            }
        }
    }

    override fun provideAnimationConfiguration(): AppearOrDisappearAnimationConfiguration {
        return viewConfigure.animationConfiguration
            ?: super.provideAnimationConfiguration()
    }

    override fun provideContentView(root: ViewGroup?): ViewGroup {
        return LayoutInflater.from(context).inflate(
            R.layout.tools_media_import_preview_video_root_view,
            root,
            attachToRoot
        ) as ViewGroup
    }

    override fun provideEnableScale(): Boolean {
        return viewConfigure.enableScale
    }

    /**
     * Delegates every callback to the base listener and adds playback control on alpha changes.
     */
    override fun provideGestureCallback(): ScaleGestureLayoutListener {
        val listener = super.provideGestureCallback()
        return object : ScaleGestureLayoutListener {
            override fun onExit() {
                listener.onExit()
            }

            override fun onScaleBegin() {
                listener.onScaleBegin()
            }

            override fun onScaleEnd(finalScale: Float) {
                listener.onScaleEnd(finalScale)
            }

            override fun onClick() {
                listener.onClick()
            }

            override fun onAlphaPercent(alpha: Float) {
                listener.onAlphaPercent(alpha)
                // Only react when the alpha crosses the fully opaque state.
                if (alphaPlaying && alpha == 1f) return
                if (!alphaPlaying && alpha != 1f) return

                // Example: alpha reports 1, 0.8, 0.6, 1 lead to play (alphaPlaying becomes true),
                // pause (false), an ignored report, then play again.
                if (videoPlayer != null) {
                    if (alpha < 1f) {
                        pauseVideoActual()
                        alphaPlaying = false
                    } else if (alpha == 1f) {
                        playVideoActual()
                        alphaPlaying = true
                    }
                }
            }
        }
    }

    override fun provideListItemScaleType(): ListItemScaleType {
        return viewConfigure.animationScaleType
    }

    /**
     * The find* lookups below are open, so subclasses with a different layout can supply their own
     * views.
     */
    open fun provideLoadingView(content: ViewGroup): View {
        return content.findViewById(R.id.video_loading)
    }

    open fun provideTextureView(content: ViewGroup): TextureView {
        return content.findViewById(R.id.video_texture)
    }

    open fun provideThumbnailView(content: ViewGroup): IMAGE_VIEW {
        return content.findViewById(R.id.iv_video_thumbnail)
    }

    abstract fun showThumbnailActual(uri: Uri)

    private fun initLoadingView() {
        loadingView = provideLoadingView(contentView)
    }

    private fun initTextureView() {
        textureView = provideTextureView(contentView)
    }

    fun resetStatus() {
        destroyed = false
        renderStarted = false
        alphaPlaying = false
        playPending = false
    }

    private fun initThumbnailView() {
        videoThumbnailView = provideThumbnailView(contentView)
    }

    /**
     * Example: on a 1080x2340 screen, a 1920x1080 video gives scaledHeight 607.5, so its size is
     * 1080x607. A 720x2000 video gives 3000, which is at least 2340, so its size is 842x2340. A
     * zero width or height leaves the layout unchanged.
     */
    open fun updateRenderSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            val screenHeight = UIUtils.getScreenHeight(context)
            var newWidth = UIUtils.getScreenWidth(context)
            var newHeight = screenHeight

            // Fit the video to the screen width, or to the screen height if it would be taller.
            val scaledHeight = UIUtils.getScreenWidth(context).toFloat() * videoHeight / videoWidth
            if (scaledHeight >= screenHeight) {
                newWidth = (screenHeight.toFloat() * videoWidth / videoHeight).toInt()
            } else {
                newHeight = scaledHeight.toInt()
            }

            // Layout params are reassigned only when the size differs, which avoids a redundant
            // relayout; null params skip resizing.
            val late = textureView.layoutParams
            if (late != null) {
                if (late.width != newWidth || late.height != newHeight) {
                    late.width = newWidth
                    late.height = newHeight
                    textureView.layoutParams = late
                }
            }
        }
    }
}
