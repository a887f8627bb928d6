/*
 * Loads a thumbnail into an item's image view during binding, and skips the load when the item's
 * path has not changed. handleBind compares the new data's path with the data from the last bind,
 * calls loadImageActual only when they differ, and then records the new data. The Default class
 * binds IMaterialItem to an ImageView and sends property queries to
 * IMaterialPropertyGetter.Default. It loads a square, RGB_565, center-cropped image through
 * AlbumImageLoader.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.image.AlbumImageLoader
import com.bytedance.image.AlbumImageOption
import com.volcano.publish.album.R

/**
 * 加载缩略图
 */
abstract class SelectionViewHolderThumbnailLoader<DATA, VIEW : View>(
    val itemView: View
) : IMediaViewHolderBindHandler<DATA, BaseSelectorViewHolder.State>, IMaterialPropertyGetter<DATA> {

    /**
     * Holds the item from the last handleBind and is null before the first bind. It is read only
     * to detect a change of path.
     */
    var data: DATA? = null

    abstract fun loadImageActual(data: DATA)

    /**
     * Resolved once, on first access, and reused for every later load.
     */
    val imageView: VIEW by lazy { provideImageView(itemView) }

    open fun isPartLoad(state: BaseSelectorViewHolder.State): Boolean {
        return state.isPartLoad
    }

    open fun provideImageView(content: View): VIEW {
        // The cast is unchecked because VIEW is erased at runtime. A layout whose video_cover has
        // the wrong type fails only where the view is used as VIEW.
        @Suppress("UNCHECKED_CAST")
        return content.findViewById<View>(R.id.video_cover) as VIEW
    }

    override fun handleBind(data: DATA, position: Int, state: BaseSelectorViewHolder.State) {
        // A partial bind loads nothing, but data is still recorded below. A later full bind with
        // the same path will therefore skip loading as well.
        if (!isPartLoad(state)) {
            // 路径变化时才重新加载
            if (this.data?.run { getPath(this) } != getPath(data)) {
                loadImageActual(data)
            }
        }
        this.data = data
    }

    open class Default(itemView: View) : SelectionViewHolderThumbnailLoader<IMaterialItem,
        ImageView>(itemView), IMaterialPropertyGetter<IMaterialItem> {

        private val defaultGetter: IMaterialPropertyGetter.Default = IMaterialPropertyGetter.Default

        override fun getPath(data: IMaterialItem): String {
            return defaultGetter.getPath(data)
        }

        override fun getMimeType(data: IMaterialItem): String? {
            return defaultGetter.getMimeType(data)
        }

        override fun getSize(data: IMaterialItem): Long {
            return defaultGetter.getSize(data)
        }

        override fun getWidth(data: IMaterialItem): Int {
            return defaultGetter.getWidth(data)
        }

        override fun getHeight(data: IMaterialItem): Int {
            return defaultGetter.getHeight(data)
        }

        override fun getDuration(data: IMaterialItem): Long {
            return defaultGetter.getDuration(data)
        }

        override fun getFormattedDuration(data: IMaterialItem): String {
            return defaultGetter.getFormattedDuration(data)
        }

        override fun isVideo(data: IMaterialItem): Boolean {
            return defaultGetter.isVideo(data)
        }

        override fun getSourceType(data: IMaterialItem): MaterialSourceType {
            return defaultGetter.getSourceType(data)
        }

        override fun getUri(data: IMaterialItem): Uri {
            return defaultGetter.getUri(data)
        }

        override fun loadImageActual(data: IMaterialItem) {
            val layoutParams = this.itemView.layoutParams
            // The item view's layout width is used for both sides of the image. For example, a
            // width of 360 requests 360 by 360. If the view has no layout params, MATCH_PARENT is
            // passed unchanged.
            val size = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            // RGB_565 stores two bytes per pixel and has no alpha channel. CENTER_CROP fills the
            // square and trims the overflow.
            AlbumImageLoader.iAlbumImageLoader.loadImageView(imageView, getUri(data), AlbumImageOption.Builder().width(size).height(size).format(Bitmap.Config.RGB_565).scaleType(ImageView.ScaleType.CENTER_CROP).build())
        }
    }
}
