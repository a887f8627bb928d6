/*
 * Shows a media item's thumbnail in a list row, and reloads the image only when the bound item's
 * path has changed and the bind is not a partial load. handleBind compares the path of the stored
 * `data` with the new item's path, calls `loadImageActual` when they differ, and then always
 * stores the new item. The image view is looked up from `itemView` on first use. `Default` binds
 * `IMaterialItem` rows and loads a square, RGB_565, center-cropped image through
 * `AlbumImageLoader`.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.util.mediaListItemInfoAccessibilityArbiter
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaSelectViewHolder
import com.bytedance.image.AlbumImageLoader
import com.bytedance.image.AlbumImageOption
import com.volcano.publish.album.R

abstract class ViewHolderThumbnailLoader<DATA, STATE : Any, VIEW : View>(
        val itemView: View,
        val viewConfigure: MediaSelectViewHolder.ViewConfigure
) : IMediaViewHolderBindHandler<DATA, STATE>, IMaterialPropertyGetter<DATA> {

    /**
     * Holds the last bound item. It is null before the first bind, so the first full bind compares
     * against null and loads for any non-null path.
     */
    var data: DATA? = null

    /**
     * Resolved once, on first access, and then cached, so `provideImageView` must return the view
     * that stays in the row.
     */
    val imageView: VIEW by lazy {
        provideImageView(itemView)
    }

    abstract fun loadImageActual(data: DATA)

    override fun handleBind(data: DATA, position: Int, state: STATE) {
        // Reload the thumbnail only when the bound path changed
        if (!isPartLoad(state) && this.data?.let { getPath(it) } != getPath(data)) {
            loadImageActual(data)
        }
        // The item is stored even on a partial load. A later full bind with the same path then
        // finds the paths equal and skips the reload.
        this.data = data
    }

    @Suppress("UNCHECKED_CAST")
    open fun provideImageView(content: View) = content.findViewById<View>(R.id.iv_thumbnail) as VIEW

    /**
     * With the base value of false, every change of path triggers a reload.
     */
    open fun isPartLoad(state: STATE) = false

    open class Default(
            itemView: View,
            viewConfigure: MediaSelectViewHolder.ViewConfigure
    ) : ViewHolderThumbnailLoader<IMaterialItem, BaseMediaViewHolder.State, ImageView>(itemView, viewConfigure),
            IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

        override fun isPartLoad(state: BaseMediaViewHolder.State) = state.isPartLoad

        override fun loadImageActual(data: IMaterialItem) {
            mediaListItemInfoAccessibilityArbiter(imageView, data)
            // The row width sets both sides, so 360 gives a 360x360 request. Null layout params
            // fall back to MATCH_PARENT, and negative widths pass through unchanged.
            val imageSize = itemView.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            AlbumImageLoader.iAlbumImageLoader.loadImageView(
                    imageView,
                    getUri(data),
                    AlbumImageOption.Builder()
                            .width(imageSize)
                            .height(imageSize)
                            .format(Bitmap.Config.RGB_565)
                            .scaleType(ImageView.ScaleType.CENTER_CROP)
                            .build()
            )
        }
    }
}
