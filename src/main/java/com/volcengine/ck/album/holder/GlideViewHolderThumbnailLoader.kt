/*
 * Loads grid-cell thumbnails through the SDK image loader as a square, centre-cropped bitmap. The
 * base ViewHolderThumbnailLoader owns the inherited imageView and calls loadImageActual when a
 * load is needed. isPartLoad hands the bind state's partial-load flag back to the base so it can
 * decide how to treat the bind.
 */
package com.volcengine.ck.album.holder

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderThumbnailLoader
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaSelectViewHolder
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption

class GlideViewHolderThumbnailLoader(
    itemView: View,
    viewConfigure: MediaSelectViewHolder.ViewConfigure,
) : ViewHolderThumbnailLoader<IMaterialItem, BaseMediaViewHolder.State, ImageView>(
    itemView,
    viewConfigure
),
    IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    /**
     * Returns the flag from the state as is, with no further logic.
     */
    override fun isPartLoad(state: BaseMediaViewHolder.State): Boolean {
        return state.isPartLoad
    }

    override fun loadImageActual(data: IMaterialItem) {
        // The size comes from the whole item view's layout width, not from the image view as in
        // the bottom-strip loader. Both dimensions take this value, and a missing layoutParams
        // gives -1.
        val targetWidth = itemView.layoutParams?.width ?: -1
        EffectOneSdk.imageLoader.loadImageView(
            imageView,
            data.uri,
            ImageOption.Builder()
                .width(targetWidth)
                .height(targetWidth)
                .format(Bitmap.Config.RGB_565)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .transcodeType(Bitmap::class.java)
                .build()
        )
    }
}
