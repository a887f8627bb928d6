/*
 * Loads the thumbnail of a picked item into the video_cover ImageView of the bottom selection
 * strip through the SDK image loader. The base loader decides when loadImageActual runs, and
 * provideImageView tells it which view to fill. The delegated property getter provides the
 * material properties that the base class reads.
 */
package com.volcengine.ck.album.holder

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.SelectionViewHolderThumbnailLoader
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption

open class GlideBottomSelectionViewHolderThumbnailLoader(itemView: View) :
    SelectionViewHolderThumbnailLoader<IMaterialItem, ImageView>(itemView),
    IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    override fun provideImageView(content: View): ImageView =
        content.findViewById(R.id.video_cover)

    override fun loadImageActual(data: IMaterialItem) {
        // Width and height both take the image view's declared width, so the decode is square; if
        // there are no layout params, -1 is passed unchanged.
        val targetWidth = imageView.layoutParams?.width ?: -1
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
