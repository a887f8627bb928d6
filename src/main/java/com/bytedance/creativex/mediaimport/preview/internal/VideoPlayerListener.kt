/*
 * Callbacks for preview video playback, from prepare and start through size change, first render,
 * completion, stop and error. Only onPrepared and onVideoSizeChanged receive the player.
 */
package com.bytedance.creativex.mediaimport.preview.internal

/**
 * 预览视频播放监听
 */
interface VideoPlayerListener {
    fun onPrepared(player: IVideoPlayer)
    fun onStart()
    fun onStop()
    fun onCompletion()
    fun onVideoSizeChanged(player: IVideoPlayer, width: Int, height: Int)
    fun onRenderStart()
    fun onError()

    /**
     * No-op implementation, so an object can extend it and override just the callbacks it uses.
     */
    open class Default : VideoPlayerListener {
        override fun onPrepared(player: IVideoPlayer) {}
        override fun onStart() {}
        override fun onStop() {}
        override fun onCompletion() {}
        override fun onVideoSizeChanged(player: IVideoPlayer, width: Int, height: Int) {}
        override fun onRenderStart() {}
        override fun onError() {}
    }
}
