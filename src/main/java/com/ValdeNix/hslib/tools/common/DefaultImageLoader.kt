/*
 * Converts an ImageOption into Glide RequestOptions, applying only the fields that hold a
 * non-default value and leaving Glide's defaults for the rest.
 */
package com.valdenix.hslib.tools.common

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.volcengine.effectone.image.ImageOption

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
