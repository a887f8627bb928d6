/*
 * Shows one video in the preview pager, with tap-to-toggle playback and a video box sized to keep
 * the clip's aspect ratio. init() extends the base setup by finding the pause icon and making taps
 * on textureView pause or resume the player. The icon is shown while paused and hidden while
 * playing. updateRenderSize() fits the video inside textureView's current size, below a reserved
 * top strip, and gives the same box to the thumbnail so the still frame and the video line up.
 * Material property lookups are delegated to IMaterialPropertyGetter.Default.
 */
package com.volcengine.ck.album.view.preview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.visibleOrGone
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.IVideoPlayer
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewVideoPageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ss.android.ugc.tools.utils.UIUtils
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption

/**
 * 视频的预览页面
 */
open class AlbumPreviewVideoPageView(
    context: Context,
    lifecycle: LifecycleOwner,
    pagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    validators: List<IPreviewValidator<IMaterialItem>> = emptyList(),
    transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)? = null,
    viewConfigureBuilder: ((BasePreviewVideoPageView.ViewConfigure) -> Unit)? = null,
    videoPlayerProvider: () -> IVideoPlayer
) : BasePreviewVideoPageView<IMaterialItem, ImageView>(
    context,
    lifecycle,
    pagerViewModel,
    root,
    attachToRoot,
    validators,
    transViewProvider,
    viewConfigureBuilder,
    videoPlayerProvider
), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    companion object {
        //  预留出顶部view高度
        const val PREVIEW_TOP_LAYOUT_HEIGHT = 48f
    }

    /**
     * This is assigned only in init(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playPauseIcon: View

    override fun provideContentView(root: ViewGroup?): ViewGroup {
        // The view is inflated with attachToRoot false, so root only supplies layout parameters
        // and the caller must attach the view.
        return LayoutInflater.from(context)
            .inflate(R.layout.album_import_preview_video_root_view, root, false) as ViewGroup
    }

    override fun init() {
        // The base setup runs first; only then does this method look up the icon inside
        // contentView and attach a listener to textureView.
        super.init()
        this.playPauseIcon = contentView.findViewById<View>(R.id.video_play_pause_view)
        // If no player exists yet, the tap changes nothing, but it is still tracked.
        textureView.setOnClickListener(View.OnClickListener { view ->
            this.videoPlayer?.let { player ->
                if (player.isPlaying) {
                    this.playPauseIcon.visibility = View.VISIBLE
                    this.pauseVideoActual()
                } else {
                    this.playPauseIcon.visibility = View.GONE
                    this.playVideoActual()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
    }

    override fun updateRenderSize(videoWidth: Int, videoHeight: Int) {
        // Zero or negative dimensions skip resizing, which also keeps the ratio and scaling
        // divisions below from dividing by zero.
        if (videoWidth > 0 && videoHeight > 0) {
            // 计算最终显示的宽和高，保持比例
            // 上方预留出顶部高度
            var topMargin = UIUtils.dip2Px(PREVIEW_TOP_LAYOUT_HEIGHT).toInt()
            var finalHeight = textureView.height
            var finalWidth = textureView.width
            var leftMargin = 0
            // If the view is taller than the video, the video fits the width and is centered
            // vertically. Example: view 1080x1920 with video 1920x1080 gives height 1080*1080/1920
            // = 607 (integer division), with topMargin increased by (1920-607)/2 = 656.
            if (finalHeight.toFloat() / finalWidth > videoHeight.toFloat() / videoWidth) {
                //非满屏，上下各存在一定间距
                finalHeight = finalWidth * videoHeight / videoWidth
                topMargin += (textureView.height - finalHeight) / 2
            } else {
                //非满屏，左右各存在一定间距
                finalWidth = finalHeight * videoWidth / videoHeight
                leftMargin = (textureView.width - finalWidth) / 2
            }
            val textureParams = (textureView.layoutParams as? ViewGroup.MarginLayoutParams)

            if (textureParams != null) {
                // 宽和高有变化，再更新 layoutParams
                if (textureParams.width != finalWidth || textureParams.height != finalHeight) {
                    textureParams.width = finalWidth
                    textureParams.height = finalHeight
                    textureParams.topMargin = topMargin
                    textureParams.leftMargin = leftMargin
                    // marginStart is set to the same value as leftMargin, so the offset also holds
                    // when the start edge is resolved from the layout direction.
                    textureParams.marginStart = leftMargin
                    textureParams.bottomMargin = 0
                    textureView.layoutParams = textureParams
                }
            }

            // The thumbnail gets the identical box, so it sits exactly where the video frames will
            // render.
            val thumbnailParams = (videoThumbnailView?.layoutParams as? ViewGroup.MarginLayoutParams)
            if (thumbnailParams != null) {
                // 宽和高有变化，再更新 layoutParams
                if (thumbnailParams.width != finalWidth || thumbnailParams.height != finalHeight) {
                    thumbnailParams.width = finalWidth
                    thumbnailParams.height = finalHeight
                    thumbnailParams.topMargin = topMargin
                    thumbnailParams.leftMargin = leftMargin
                    thumbnailParams.marginStart = leftMargin
                    thumbnailParams.bottomMargin = 0
                    videoThumbnailView?.layoutParams = thumbnailParams
                }
            }

        }
    }


    override fun showThumbnailActual(uri: Uri) {
        videoThumbnailView?.apply {
            // The image is loaded only when the thumbnail is hidden, so repeated calls while it is
            // visible do not reload it. RGB_565 uses two bytes per pixel, and CENTER_CROP fills
            // the box without letterboxing.
            if (visibleOrGone.not()) {
                visibleOrGone = true
                EffectOneSdk.imageLoader.loadImageView(
                    this,
                    uri, ImageOption.Builder()
                        .format(Bitmap.Config.RGB_565)
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .build()
                )
            }
        }
    }


}
