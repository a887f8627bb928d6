/*
 * Declares an image-loading contract with two abstract generic methods: loadImageView puts an
 * image into an ImageView, and loadBitmapSync blocks until it returns a Bitmap. Every other
 * overload only wraps its argument in an ImageSource and forwards to one of these. An implementer
 * therefore supplies just the two generic methods, and any check of the source happens in
 * ImageSource.
 */
package com.volcengine.effectone.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.volcengine.effectone.data.IEOResourceItem
import java.util.concurrent.ExecutionException

interface ImageLoader {
    // imageView加载图片的接口
    fun <T> loadImageView(
        imageView: ImageView,
        imageSource: ImageSource<T>,
        option: ImageOption? = null
    )

    fun loadImageView(
        imageView: ImageView,
        path: String?,
        option: ImageOption? = null
    ) {
        // A null path is still wrapped, and ImageSource then decides whether the value is usable.
        loadImageView(imageView, ImageSource(path), option)
    }

    fun loadImageView(imageView: ImageView, uri: Uri, option: ImageOption? = null) {
        loadImageView(imageView, ImageSource(uri), option)
    }

    fun loadImageView(imageView: ImageView, eoResourceItem: IEOResourceItem, option: ImageOption? = null) {
        // Forwards the item's icon, so the overload that runs depends on the declared type of
        // icon.
        loadImageView(imageView, eoResourceItem.icon, option)
    }

    fun loadImageView(imageView: ImageView, resId: Int, option: ImageOption? = null) {
        loadImageView(imageView, ImageSource(resId), option)
    }

    // bitmap加载图片，同步获取
    @Throws(InterruptedException::class, ExecutionException::class)
    fun <T> loadBitmapSync(
        context: Context,
        imageSource: ImageSource<T>,
        option: ImageOption
    ): Bitmap?

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapSync(
        context: Context,
        path: String,
        option: ImageOption
    ): Bitmap? {
        return loadBitmapSync(context, ImageSource(path), option)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapSync(
        context: Context,
        bitmap: Bitmap,
        option: ImageOption
    ): Bitmap? {
        return loadBitmapSync(context, ImageSource(bitmap), option)
    }
}
