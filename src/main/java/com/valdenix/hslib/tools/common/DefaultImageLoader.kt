/*
 * Converts an ImageOption into Glide RequestOptions, applying only the fields that hold a
 * non-default value and leaving Glide's defaults for the rest. DefaultImageLoader is the effect
 * SDK's image loader that HSBeautyFacade.init installs: it loads through Glide with those options.
 * It is also the album's thumbnail loader (IAlbumImageLoader), with the album's options mapped the
 * same way.
 */
package com.valdenix.hslib.tools.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bytedance.image.AlbumImageOption
import com.bytedance.image.IAlbumImageLoader
import com.volcengine.effectone.image.ImageLoader
import com.volcengine.effectone.image.ImageOption
import com.volcengine.effectone.image.ImageSource

class DefaultImageLoader : ImageLoader, IAlbumImageLoader {

    override fun loadImageView(imageView: ImageView, uri: Uri, option: AlbumImageOption?) {
        val imageOption = option?.let {
            ImageOption.Builder().apply {
                width = it.width
                height = it.height
                format = it.format
                placeHolder = it.placeHolder
                scaleType = it.scaleType
            }.build()
        }
        loadImageView(imageView, ImageSource(uri), imageOption)
    }

    override fun <T> loadImageView(imageView: ImageView, imageSource: ImageSource<T>, option: ImageOption?) {
        Glide.with(imageView)
            .load(imageSource.value)
            .apply(option?.toGlideRequestOption() ?: RequestOptions())
            .into(imageView)
    }

    override fun <T> loadBitmapSync(context: Context, imageSource: ImageSource<T>, option: ImageOption): Bitmap? {
        // Blocks the calling thread until Glide has decoded the bitmap; a zero size keeps the source size.
        val width = if (option.width > 0) option.width else Target.SIZE_ORIGINAL
        val height = if (option.height > 0) option.height else Target.SIZE_ORIGINAL
        return Glide.with(context)
            .asBitmap()
            .load(imageSource.value)
            .apply(option.toGlideRequestOption())
            .submit(width, height)
            .get()
    }
}

fun ImageOption.toGlideRequestOption(): RequestOptions {
    // Each RequestOptions call returns the options to keep, so every result is reassigned.
    var requestOptions = RequestOptions()
    // Disk caching is disabled only when skipDiskCached is set.
    if (skipDiskCached) {
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    // The memory cache is always used, whatever the option says.
    requestOptions = requestOptions.skipMemoryCache(false)
    // Both sizes must be non-zero: 200x0 keeps the source size.
    if (width != 0 && height != 0) {
        requestOptions = requestOptions.override(width, height)
    }
    if (placeHolder != 0) {
        requestOptions = requestOptions.placeholder(placeHolder)
    }

    // Any other scale type adds no transform.
    when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> requestOptions =
            requestOptions.fitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> requestOptions =
            requestOptions.centerInside()
        ImageView.ScaleType.CENTER_CROP -> requestOptions =
            requestOptions.centerCrop()
        else -> {}
    }

    // Other bitmap configs leave the decode format at Glide's default.
    when (format) {
        Bitmap.Config.ARGB_8888 -> requestOptions =
            requestOptions.format(DecodeFormat.PREFER_ARGB_8888)

        Bitmap.Config.RGB_565 -> requestOptions = requestOptions.format(DecodeFormat.PREFER_RGB_565)

        else -> {}
    }

    return requestOptions
}
